/*
 * Shows approval templates in a vertical list. After the content layout is set, initViews builds
 * the API client, the shared ApprovalData holder and a DelegateAdapter, then starts a fixed
 * loading chain. Cc users are fetched first. Templates are fetched only when that call succeeds,
 * and the list is filled only after templates arrive. A failure at either step shows the server
 * message as a toast and stops the chain, so setData is never called.
 */
package com.cydenix.invoice.ui.approval;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cydenix.invoice.R;
import com.cyvoto.doctor.common.base.BaseActivity;
import com.briletec.model.approval.DefaultCCUserListInfo;
import com.briletec.model.approval.DefaultTemplateInfo;

import app.invoice.core.ui.approval.ApprovalData;
import app.invoice.core.ui.approval.DefaultAdapterDelegate;
import app.invoice.core.ui.approval.DelegateAdapter;
import app.invoice.core.ui.approval.PlainAdapterDelegate;
import app.common.base.core.net.ApiCallback;
import app.common.model.api.approval.TemplateApiClient;

import java.util.List;

public class ApprovalActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Shared holder that each success callback writes into before the next step reads it.
     */
    public ApprovalData approvalData;

    public TemplateApiClient approvalModel;

    public DelegateAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_approval);
    }

    @Override
    public void initViews() {
        approvalModel = new TemplateApiClient();
        approvalData = new ApprovalData();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new DelegateAdapter();
        mRecyclerView.setAdapter(adapter);
        // GroupTitleAdapterDelegate and OrsignAdapterDelegate claim rows whose wayValType is TITLE
        // or OR. OrsignAdapterDelegate gets this activity as the Context it needs to load its
        // icon.
        adapter.addDelegate(new PlainAdapterDelegate());
        adapter.addDelegate(new DefaultAdapterDelegate());
        adapter.addDelegate(new GroupTitleAdapterDelegate());
        adapter.addDelegate(new OrsignAdapterDelegate(this));
        // Passing true makes the success callback store the cc users and go on to load templates.
        loadCcUsers(true);
    }

    /**
     * With onlyTemplates false, a successful response is dropped and nothing more is loaded. In
     * either case an error only shows a toast.
     */
    private void loadCcUsers(final boolean onlyTemplates) {
        approvalModel.getCcUsers(new ApiCallback<DefaultCCUserListInfo>() {
            @Override
            public void onSuccess(DefaultCCUserListInfo data, String errno, String errmsg) {
                if (onlyTemplates) {
                    approvalData.ccUserListInfo = data;
                    loadTemplates();
                }
            }

            @Override
            public void onError(int errno, String url, String errmsg) {
                showToast((CharSequence) errmsg);
            }
        });
    }

    private void loadTemplates() {
        approvalModel.getTemplates(new ApiCallback<List<DefaultTemplateInfo>>() {
            @Override
            public void onSuccess(List<DefaultTemplateInfo> data, String errno, String errmsg) {
                approvalData.templates = data;
                // refresh runs before setData, so the adapter receives approvalData.templates as
                // it stands after that call.
                approvalData.refresh();
                adapter.setData(approvalData.templates);
            }

            @Override
            public void onError(int errno, String url, String errmsg) {
                showToast((CharSequence) errmsg);
            }
        });
    }
}
