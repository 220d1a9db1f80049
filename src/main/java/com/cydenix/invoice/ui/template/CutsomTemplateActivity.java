/*
 * Shows a template form in a RecyclerView and submits it as a bill. initView creates the API
 * client, registers one delegate per row type on a DelegateAdapter, gives the adapter to the
 * shared TemplateController, and requests the template, which the controller receives on success.
 * The commit button serialises the controller's form data with Gson and posts it with createBill.
 * A successful post triggers a fetch of the bill template by the returned id, and that result is
 * refreshed into the same controller.
 */
package com.cydenix.invoice.ui.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.template.adpter.DateAdapterDelegate;
import com.cydenix.invoice.ui.template.adpter.DateAreaAdapterDelegate;
import com.cydenix.invoice.ui.template.adpter.InputAdapterDelegate;
import com.cydenix.invoice.ui.template.adpter.MoneyAdapterDelegate;
import com.cydenix.invoice.ui.template.adpter.MultipleFootAdapterDelegate;
import com.cydenix.invoice.ui.template.adpter.MultipleHeadAdapterDelegate;
import com.cydenix.invoice.ui.template.adpter.SelectAdapterDelegate;
import com.cyvoto.doctor.common.base.BaseActivity;
import com.google.gson.Gson;
import com.briletec.model.approval.BillCreateResponse;
import com.briletec.model.template.CustomTemplateInfo;

import base.app.core.ui.template.TemplateController;
import base.app.core.ui.template.delegate.FallbackAdapterDelegate;
import base.app.core.ui.template.delegate.DelegateAdapter;
import base.lib.service.remote.api.TemplateApiClient;
import base.lib.common.android.callback.ApiCallback;

public class CutsomTemplateActivity extends BaseActivity{
    @BindView(R.id.common_recyclerview)
    public RecyclerView mRecyclerView;

    /**
     * One instance is shared by the adapter and by the head, foot, select and money delegates, so
     * row actions and the data read on commit go through the same object.
     */
    public TemplateController templateController = new TemplateController();
    /**
     * Assigned in initView rather than at construction; loadTemplateList, submitBill and
     * reloadCustomTemplate all dereference it, so none of them may run before initView.
     */
    public TemplateApiClient templateApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_template_recyclerview);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void initView() {
        templateApi = new TemplateApiClient();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(layoutManager);

        // Only the head, foot, select and money delegates receive the controller; the input, date
        // and date-area delegates write values straight into their own TemplateInfo item, which is
        // the object the controller holds.
        DelegateAdapter adapter = new DelegateAdapter();
        adapter.addDelegate(new MultipleHeadAdapterDelegate(templateController));
        adapter.addDelegate(new MultipleFootAdapterDelegate(templateController));

        adapter.addDelegate(new SelectAdapterDelegate(templateController));
        adapter.addDelegate(new InputAdapterDelegate());
        adapter.addDelegate(new MoneyAdapterDelegate(templateController));
        adapter.addDelegate(new DateAdapterDelegate());
        adapter.addDelegate(new DateAreaAdapterDelegate());
        adapter.addDelegate(new FallbackAdapterDelegate());
        mRecyclerView.setAdapter(adapter);


        // The adapter is handed over before loadTemplateList starts, so the controller already
        // holds the adapter shown by mRecyclerView when the response arrives.
        templateController.setAdapter(adapter);
        loadTemplateList();
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {

        // Serialises the form data held by the controller; nothing is sent until a template has
        // loaded.
        if (templateController.templateInfo == null) {
            return;
        }
        String body = new Gson().toJson(templateController.templateInfo.getFormDataJson());
        submitBill(body);
    }

    /**
     * Uses a bare intent with no extras, so everything the screen shows comes from the network
     * calls made in initView.
     */
    public static void start(Context context){
        Intent it = new Intent(context,CutsomTemplateActivity.class);
        context.startActivity(it);
    }

    /**
     * On success, the id in the response selects the template to fetch next; on failure only the
     * server message is shown and the form is left as it is.
     */
    private void submitBill(String body) {
        templateApi.createBill(body, new ApiCallback<BillCreateResponse>() {
            @Override
            public void onSuccess(BillCreateResponse info, String errorCode, String message) {
                reloadCustomTemplate(info.getId());
            }

            @Override
            public void onFailure(int responseCode, String errorCode, String message) {
                showToast(message);
            }
        });
    }

    private void loadTemplateList() {
        // Takes no arguments; on failure the controller is not touched and only a toast appears.
        templateApi.getCustomTemplate(new ApiCallback<CustomTemplateInfo>() {

            @Override
            public void onSuccess(CustomTemplateInfo info, String errorCode, String message) {

                templateController.setTemplateInfo(info);
            }

            @Override
            public void onFailure(int responseCode, String errorCode, String message) {
                showToast(message);
            }
        });
    }

    private void reloadCustomTemplate(String templateId) {
        // Looks up the template belonging to the bill id from the createBill response.
        templateApi.getBillTemplate(templateId, new ApiCallback<CustomTemplateInfo>() {

            @Override
            public void onSuccess(CustomTemplateInfo info, String errorCode, String message) {
                CustomTemplateInfo customTemplateInfo = info;
                // Copies customDataJson over formDataJson before the refresh, so a later commit
                // serialises the data this response carried under customDataJson.
                customTemplateInfo.setFormDataJson(customTemplateInfo.getCustomDataJson());
                templateController.refreshTemplateInfo(customTemplateInfo);
                // A fixed confirmation text, shown only after the controller has received the
                // refreshed template.
                showToast("列表刷新");
            }

            @Override
            public void onFailure(int responseCode, String errorCode, String message) {
                showToast(message);
            }
        });

    }

}
