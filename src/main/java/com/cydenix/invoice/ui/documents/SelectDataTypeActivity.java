/*
 * Shows a searchable list of document template groups, each drawn as a two-column grid of
 * templates, and routes a tapped template either back to a caller or into a creation screen.
 * initView reads an optional SelectDataEvent from the launch intent, builds a nested adapter, then
 * fetches the groups. The fetched list is kept in types as the full source, and searches build
 * filteredTypes from it. When an event was supplied, picking a template fills it in, posts it on
 * the default EventBus and closes; otherwise the server is asked whether the template may be
 * submitted before a leave or expense screen opens.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.CanPushInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.model.documents.TemplateTypeInfos;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.base.util.Util;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.components.widget.search.OnBNSearchListener;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityBillTypeBinding;
import com.blankj.utilcode.utils.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectDataTypeActivity extends BaseBindingActivity<ActivityBillTypeBinding> {
    /**
     * Extra key shared by startWithEvent, which writes the event, and initView, which reads it
     * back.
     */
    private static final String SELECT_DATA_KEY = "selectData";
    /**
     * Outer adapter with one row per group; onSearch and filterTypes swap its data between types
     * and filteredTypes.
     */
    private BaseQuickAdapter typeAdapter;
    private BusinessServerApiImpl api;
    /**
     * Full result of the last successful load; the search reads it as its source and shows it
     * again when the query is emptied.
     */
    private List<TemplateTypeInfos> types = new ArrayList<>();
    private List<TemplateTypeInfos> filteredTypes = new ArrayList<>();
    /**
     * Null when launched through start; whether it is null decides both the load request
     * parameters and what a template tap does.
     */
    private SelectDataEvent selectData;
    /**
     * Reassigned each time a group row is bound, so it only refers to the adapter of the most
     * recently bound row.
     */
    private BaseQuickAdapter dataAdapter;

    public static void start(Context context) {
        // Passing null makes a tapped template go through checkCanPush instead of being posted as
        // an event.
        startWithEvent(context, null);
    }

    public static void startWithEvent(Context context, SelectDataEvent event) {
        Intent intent = new Intent(context, SelectDataTypeActivity.class);
        // The event travels as a Serializable extra, which is why initView reads it with
        // getSerializableExtra.
        intent.putExtra(SELECT_DATA_KEY, event);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        initTitle("选择单据类型");
        // Must be read before loadTypes runs, because the request parameters are derived from it.
        selectData = (SelectDataEvent) getIntent().getSerializableExtra(SELECT_DATA_KEY);
        binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.commonRecyclerview.setAdapter(typeAdapter = new BaseQuickAdapter<TemplateTypeInfos, BaseViewHolder>(R.layout.activity_select_data_type, null) {
            @Override
            public void convert(BaseViewHolder viewHolder, TemplateTypeInfos typeInfos) {
                // convert adds a new item decoration on every bind, so a reused holder would stack
                // decorations and widen the gaps each time.
                viewHolder.setIsRecyclable(false);
                viewHolder.setText(R.id.tv_title, typeInfos.getName());
                RecyclerView recyclerView = viewHolder.getView(R.id.asdt_recyclerview1);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                // 30dp between columns and 20dp between rows; the span count of 2 given to the
                // decoration matches the grid's span count.
                final int spacing = SizeUtils.dp2px(30);
                int topBottomSpacing = SizeUtils.dp2px(20);
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, topBottomSpacing));
                // The inner adapter takes the group's template list as its data, so filtered
                // copies show only their trimmed lists.
                dataAdapter = new BaseQuickAdapter<TemplateDataTypeInfo, BaseViewHolder>(R.layout.item_select_data_type, typeInfos.getBillTemplateDTOS()) {
                    @Override
                    public void convert(BaseViewHolder viewHolder, TemplateDataTypeInfo billTypeInfo) {
                        viewHolder.setIsRecyclable(false);
                        ImageLoader.loadImage(
                                billTypeInfo.getIcon(),
                                viewHolder.getView(R.id.isdt_img));
                        viewHolder.setText(R.id.isdt_name, billTypeInfo.getName());
                    }
                };
                recyclerView.setAdapter(dataAdapter);
                dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        TemplateDataTypeInfo templateDataTypeInfo = (TemplateDataTypeInfo) adapter.getItem(position);
                        if (templateDataTypeInfo == null) {
                            return;
                        }
                        if (selectData == null) {
                            checkCanPush(templateDataTypeInfo);
                        } else {
                            // The caller's own event object is filled in and posted, then this
                            // screen closes without any server check.
                            selectData.data = templateDataTypeInfo;
                            EventBus.getDefault().post(selectData);
                            finish();
                        }
                    }
                });
            }
        });
        // Created before loadTypes because both the load and checkCanPush go through it.
        api = new BusinessServerApiImpl();
        loadTypes();
        binding.searchView.setHidenCancel(true);
        binding.searchView.setSearchListener(new OnBNSearchListener() {
            @Override
            public void onSearch(String str) {
                // An empty query restores the full list; any other text rebuilds filteredTypes.
                if (!TextUtils.isEmpty(str)) {
                    filterTypes(str);
                } else {
                    typeAdapter.setNewData(types);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onClear() {

            }
        });
    }

    private void checkCanPush(final TemplateDataTypeInfo templateDataType) {
        // Both callbacks dismiss the loading indicator before doing anything else.
        showLoading();
        api.canPushTemplate(templateDataType.getId(), new CallBack<CanPushInfo>() {
            @Override
            public void onSuccess(CanPushInfo resultBean, String resultJson, String method) {
                dismissLoading();
                if (resultBean.isCanPush()) {
                    if (ConstantConfig.LEAVE.getValue().equals(templateDataType.getType())) {
                        // If the server returns no original users, the current user from
                        // UserManager is passed on; otherwise the first user in the returned list
                        // is passed.
                        if (resultBean.getOriginalUserDTOS() == null || resultBean.getOriginalUserDTOS().isEmpty()) {
                            UserInfo myInfo = UserManager.getInstance().getUserInfo();
                            SelectLeaveTypeActivity.startWithBill(SelectDataTypeActivity.this, templateDataType.getType(), templateDataType.getId(), myInfo);
                        } else {
                            SelectLeaveTypeActivity.startWithBill(SelectDataTypeActivity.this, templateDataType.getType(), templateDataType.getId(), resultBean.getOriginalUserDTOS().get(0));
                        }
                    } else {
                        if (resultBean.getOriginalUserDTOS() == null || resultBean.getOriginalUserDTOS().isEmpty()) {
                            UserInfo myInfo = UserManager.getInstance().getUserInfo();
                            // Every template whose type is not the leave value opens the expense
                            // screen with the fixed mode "COMMON".
                            ExpenseAccountActivity.startDetail(SelectDataTypeActivity.this, "COMMON", templateDataType.getId(), myInfo);
                        } else {
                            ExpenseAccountActivity.startDetail(SelectDataTypeActivity.this, "COMMON", templateDataType.getId(), resultBean.getOriginalUserDTOS().get(0));
                        }
                    }
                } else {
                    // When submission is refused, the server's message is shown in a dialog and no
                    // screen opens.
                    new MyAlertDialog(SelectDataTypeActivity.this).create().reset()
                            .setMessage(resultBean.getMessage())
                            .setPositiveButton("我知道了")
                            .show();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorDesc, String method) {
                dismissLoading();
                SelectDataTypeActivity.this.showToast(errorDesc);
            }
        });
    }

    private void loadTypes() {
        showLoading();
        // With an event, the flag is true and the event's id and type are sent; without one, the
        // flag is false and both strings are empty.
        api.getTemplateTypes(selectData != null,
                selectData == null ? "" : selectData.id,
                selectData != null ? selectData.type : "",
                new CallBack<List<TemplateTypeInfos>>() {
                    @Override
                    public void onSuccess(List<TemplateTypeInfos> templateDataTypeInfos, String resultJson, String method) {
                        dismissLoading();
                        // types is cleared before the finishing check, so a closing activity drops
                        // the result without touching the adapter.
                        types.clear();
                        if (isFinishing()) {
                            return;
                        }
                        types.addAll(templateDataTypeInfos);
                        typeAdapter.setNewData(templateDataTypeInfos);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorDesc, String method) {
                        dismissLoading();
                        SelectDataTypeActivity.this.showToast(errorDesc);
                        // The retry empty view is only installed when nothing is on screen; a
                        // retry calls loadTypes again, which rebuilds the same request from
                        // selectData.
                        if (null != typeAdapter && typeAdapter.getData().size() <= 0) {
                            View emptyView = EmptyErrorViewUtils.getInstance().createEmptyView(SelectDataTypeActivity.this);
                            EmptyErrorViewUtils.getInstance().showNoNetwork(SelectDataTypeActivity.this, emptyView, v -> reloadTypes(v));
                            typeAdapter.setEmptyView(emptyView);
                        }
                    }

                    private void reloadTypes(final View v) {
                        loadTypes();
                    }
                });
    }

    // Keeps, per type group, only the templates whose name contains the key
    private void filterTypes(String key) {
        // Before any successful load there is nothing to search, so the adapter is left unchanged.
        if (ListUtil.isEmpty(types)) {
            return;
        }
        filteredTypes.clear();
        for (TemplateTypeInfos typeInfos : types) {
            List<TemplateDataTypeInfo> templates = new ArrayList<>();
            for (TemplateDataTypeInfo billTypeInfo : typeInfos.getBillTemplateDTOS()) {
                // String.contains is case-sensitive, so the key "trip" keeps "Business trip" but
                // not "Trip report".
                if (billTypeInfo.getName().contains(key)) {
                    templates.add(billTypeInfo);
                }
            }
            // Groups with no matching template are left out entirely rather than shown empty.
            if (ListUtil.isEmpty(templates)) {
                continue;
            }
            // The trimmed list is set on the result of Util.deepCopy rather than on the entry in
            // types, because types is what an empty query shows again.
            TemplateTypeInfos newTypes = Util.deepCopy(typeInfos);
            newTypes.setBillTemplateDTOS(templates);
            filteredTypes.add(newTypes);
        }

        // The same filteredTypes instance is handed to the adapter on every search and is cleared
        // and refilled in place.
        typeAdapter.setNewData(filteredTypes);
    }
}
