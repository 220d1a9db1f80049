/*
 * Shows a form field's associated documents as a nested list, and keeps the field's stored list
 * and id values in step with that list. onBindItemViewHolder builds a BaseQuickAdapter for the
 * item and stores it in item.quickAdapter for later binds. It then fills the adapter from
 * documentsHelper, from the item's own list, or from a selector result, depending on the
 * documentsHelper mode, the item's frist counter and its refreshItem flag. A footer row starts
 * NewSelectAssociatedActivity with a SelectDataEvent describing the current rows and filters.
 * Selector results and row deletions both end in syncSelection, followed by the same
 * documentsHelper reload calls.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.ButtonType;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.components.widget.MyLinearLayoutManager;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateConnectTypeViewBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.documents.associated.ApplicationMattersActivity;
import com.cydenix.invoice.ui.documents.associated.NewSelectAssociatedActivity;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.auto.service.AutoService;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 关联单据
 */
@AutoService(InjectInterface.class)
public class ConnectDelegate extends BaseItemDelegate<FormDataJsonBean, ConnectDelegate.ViewHolder> {
    /**
     * One instance is reused by every nested row's convert call. SimpleDateFormat keeps mutable
     * state between calls, so formatting from several threads at once would interfere. The pattern
     * uses the default locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        // The raw type is mapped through resolveTypeConstant before the comparison, so only items
        // that resolve to CONNECT_TYPE are handled by this delegate.
        return CONNECT_TYPE.equals(resolveTypeConstant(item.getType()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with attachToParent false, because RecyclerView attaches the returned root view
        // itself.
        DelegateConnectTypeViewBinding binding = DelegateConnectTypeViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, final FormDataJsonBean item) {
        // A non-recyclable holder is not handed to another position, so the nested adapter,
        // listeners and footer set here stay with this item's view.
        holder.setIsRecyclable(false);
        // This value is overwritten at the mode-three branch below, where the marker also requires
        // approval editing.
        holder.binding.markMust9.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);

        BaseQuickAdapter<AssociatedDataInfo, BaseViewHolder> quickAdapter;
        // A new adapter is built only when the item has none cached. item.quickAdapter is assigned
        // only inside the footer branch below. When no footer is added (mode three without
        // approval editing), this block runs again on each bind.
        if (item.quickAdapter == null) {
            /**
             * 避免每次加载时候，创建新的adapter
             */
            holder.binding.dctvRecyclerView.setLayoutManager(new MyLinearLayoutManager(holder.binding.dctvRecyclerView.getContext()));

            // The adapter starts with null data. Rows are supplied later through setNewData.
            quickAdapter = new BaseQuickAdapter<AssociatedDataInfo, BaseViewHolder>(R.layout.item_delegate_connect_type, null) {

                @Override
                public void convert(BaseViewHolder baseViewHolder, AssociatedDataInfo dataInfo) {
                    // The "view application matters" area is shown only for rows whose
                    // getIsAssociation is exactly 1.
                    baseViewHolder.getView(R.id.attach_layout).setVisibility(dataInfo.getIsAssociation() == 1 ? View.VISIBLE : View.GONE);
                    ImageLoader.loadImage(
                            dataInfo.getUserAvatar(),
                            (SimpleDraweeView) baseViewHolder.getView(R.id.irdv_head));
                    // The user name and the bill type name are joined with " - " only when both
                    // are non-empty. For example, "A" and "B" give "A - B", only "B" gives "B",
                    // and neither gives an empty title.
                    final StringBuilder title = new StringBuilder();
                    if (!TextUtils.isEmpty(dataInfo.getUserName())) {
                        title.append(dataInfo.getUserName());
                    }
                    if (!TextUtils.isEmpty(dataInfo.getBillTypeName())) {
                        if (title.length() > 0) {
                            title.append(" - ");
                        }
                        title.append(dataInfo.getBillTypeName());
                    }

                    // In this adapter library, setGone(id, flag) makes the view VISIBLE when flag
                    // is true and GONE when it is false. So the placeholder shows only on the
                    // first row outside mode three, and the reason line shows only when a reason
                    // exists.
                    baseViewHolder
                            .setText(R.id.idct_name, title)
                            .setText(R.id.idct_money, dataInfo.getNumberStr())
                            .setText(R.id.idct_date, dateFormat.format(dataInfo.getCreateAt()))
                            .setText(R.id.idct_reason, "事由：" + (TextUtils.isEmpty(dataInfo.getReason()) ? "无" : dataInfo.getReason()))
                            .setText(R.id.attach_title, "查看申请事项")
                            .setGone(R.id.mViewPlaceHolder, (!documentsHelper.isModeThree() && ((baseViewHolder.getAdapterPosition() == 0) ? true : false)))
                            .setGone(R.id.idct_reason, !TextUtils.isEmpty(dataInfo.getReason()));

                    // In mode three the divider is always shown, and the delete icon is both shown
                    // and clickable only when approval editing is allowed. Otherwise the icon is
                    // hidden for disabled items, but its click listener is still registered;
                    // onDeleteClick then returns early for a disabled item.
                    if (documentsHelper.isModeThree()) {
                        baseViewHolder
                                .setGone(R.id.idct_delete, item.isApprovalEditable())
                                .setGone(R.id.idat_line, true);
                        if (item.isApprovalEditable()) {
                            baseViewHolder.addOnClickListener(R.id.idct_delete);
                        }
                    } else {
                        baseViewHolder
                                .setGone(R.id.idct_delete, !item.isDisable())
                                .addOnClickListener(R.id.idct_delete);
                    }

                    /**
                     * 点击查看申请事项
                     */
                    baseViewHolder.setOnClickListener(R.id.attach_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the application-matters screen using this row's id.
                            ApplicationMattersActivity.start(
                                    v.getContext(),
                                    dataInfo.getId());
                        }
                    });
                }
            };

            /**
             * 设置适配器
             */
            holder.binding.dctvRecyclerView.setAdapter(quickAdapter);

            /**
             * 点击cell详情
             */
            quickAdapter.setOnItemClickListener((adapter, view, position1) -> onItemClick(holder, adapter, view, position1));

            // 关联单据 删除
            quickAdapter.setOnItemChildClickListener((adapter, view, childPosition) -> onDeleteClick(item, adapter, view, childPosition));

            /**
             * 添加关联申请单的尾部点击事件
             */
            if (!documentsHelper.isModeThree() || item.isApprovalEditable()) {
                // The footer is added outside mode three, or in mode three only when approval
                // editing is allowed.
                View footerView = LayoutInflater.from(holder.binding.dctvRecyclerView.getContext()).inflate(R.layout.footer_connect_type_view, null);

                TextView tvName = (TextView) footerView.findViewById(R.id.tv_name);

                ImageView imgIcon = (ImageView) footerView.findViewById(R.id.img_icon);
                tvName.setText(item.getText());
                // The grey state uses the same condition (first_button 0 or disabled) that makes
                // onSelectClick return at once, so the footer looks inactive exactly when a click
                // does nothing.
                setBlueOrGrayTextColor(tvName, item.getFirst_button() == 0 || item.isDisable());
                footerView.setBackgroundColor(getColorById((item.getFirst_button() == 0 || item.isDisable()) ? R.color.common_bg_disable_gray : R.color.white));
                // quickAdapter is assigned in more than one branch, so it is not effectively
                // final. The lambda therefore needs this final copy.
                BaseQuickAdapter<AssociatedDataInfo, BaseViewHolder> footerAdapter = quickAdapter;
                footerView.setOnClickListener(v -> onSelectClick(item, footerAdapter, holder, v));

                quickAdapter.setFooterView(footerView);
                // Caching happens only here, after the footer is attached, so a reused adapter
                // always carries its footer.
                item.quickAdapter = quickAdapter;

                if (item.isDisable()) {
                    footerView.setAlpha(0.5f);
                }
                // The active select icon is shown only when first_button is non-zero and the item
                // is enabled, which is the opposite of the grey condition above.
                imgIcon.setImageResource((item.getFirst_button() != 0 && !item.isDisable()) ? R.mipmap.icon_select : R.mipmap.select_grey);
            }
        } else {
            /**
             * 重新加载
             */
            holder.binding.dctvRecyclerView.setLayoutManager(new LinearLayoutManager(holder.binding.dctvRecyclerView.getContext()));
            // On a cached bind, the layout manager is a plain LinearLayoutManager, not the
            // MyLinearLayoutManager used at first creation. The stored adapter is reattached with
            // its data, listeners and footer intact.
            quickAdapter = (BaseQuickAdapter<AssociatedDataInfo, BaseViewHolder>) item.quickAdapter;
            holder.binding.dctvRecyclerView.setAdapter(quickAdapter);
        }

        // Disables the item animator on the nested list.
        ViewUtil.disableItemAnimator(holder.binding.dctvRecyclerView);
        holder.binding.dctvTitle.setText(item.getText());

        // In mode three, data is read only from item.getList. Read-only items with no usable rows
        // hide the list and show "未选择" followed by the field title.
        if (documentsHelper.isModeThree()) {
            /**
             * 标记为审批单据
             */
            holder.binding.markMust9.setVisibility((item.isApprovalEditable() && item.isRequired()) ? View.VISIBLE : View.GONE);
            try {
                // Anything that is not a List, null included, takes the empty-state path.
                if (item.getList() == null || !(item.getList() instanceof  List<?>)) {
                    if (!item.isApprovalEditable()) {
                        holder.binding.dctvRecyclerView.setVisibility(View.GONE);
                        holder.binding.noSelectData.setVisibility(View.VISIBLE);
                        holder.binding.noSelectData.setText("未选择" + item.getText());
                    }
                } else {
                    Type type = new TypeToken<List<AssociatedDataInfo>>() {
                    }.getType();
                    // The Gson round trip turns the stored elements into AssociatedDataInfo
                    // objects through their JSON form, whatever their runtime class. Conversion
                    // errors go to the catch block below.
                    List<AssociatedDataInfo> temp = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), type);
                    if (!ListUtil.isEmpty(temp)) {
                        quickAdapter.setNewData(temp);
                    } else {
                        if (!item.isApprovalEditable()) {
                            holder.binding.dctvRecyclerView.setVisibility(View.GONE);
                            holder.binding.noSelectData.setVisibility(View.VISIBLE);
                            holder.binding.noSelectData.setText("未选择" + item.getText());
                        }
                    }
                }
            } catch (Exception e) {
                // A conversion failure gives read-only items the same empty state as missing data.
                // Approval-editable items keep an empty list with its footer.
                e.printStackTrace();
                if (!item.isApprovalEditable()) {
                    holder.binding.dctvRecyclerView.setVisibility(View.GONE);
                    holder.binding.noSelectData.setVisibility(View.VISIBLE);
                    holder.binding.noSelectData.setText("未选择" + item.getText());
                }
            }
        } else {
            // frist 0 marks the first bind outside mode three. It is set to 1 at once, so this
            // initial loading runs only once per item, and the frist 3 branch later handles
            // display only.
            if (item.frist == 0) {
                /**
                 * 第一次
                 */
                item.frist = 1;

                /**
                 * 支付申请明细
                 */
                if (ConstantConfig.PAYMENT_APPLICATION_DETAIL.getValue().equals(item.getSubtype()) && ConstantConfig.SUBCONNECT.getValue().equals(item.getKeyName())) {
                    /**
                     * 这时候需要关联单据，获取源数据
                     */
                    TemplateDataTypeInfo info = documentsHelper.sourceTemplate;
                    // For a payment-application-detail field keyed SUBCONNECT, the helper's source
                    // template becomes the single preselected row. Its fields are copied into a
                    // new AssociatedDataInfo, it is marked select, its id becomes the only value,
                    // and the item list is replaced before the helper loads the related payment
                    // detail.
                    if (info != null) {
                        AssociatedDataInfo mInfo = new AssociatedDataInfo();
                        List<String> values = new ArrayList<>();
                        UserInfo userInfo = documentsHelper.userInfo;
                        if (userInfo != null) {
                            mInfo.setUserAvatar(userInfo.getAvatar());
                        }
                        mInfo.setReason(info.getReason());
                        mInfo.setId(info.getId());
                        mInfo.setBillTypeName(info.getBillTypeName());
                        mInfo.setOrderNo(info.getOrderNo());
                        mInfo.setCreateAt(info.getCreateAt());
                        mInfo.setNumberStr(info.getNumberStr());
                        mInfo.select = true;
                        values.add(mInfo.getId());
                        List<AssociatedDataInfo> donwList = new ArrayList<>();
                        donwList.add(mInfo);
                        item.setList(donwList);
                        item.setValue(values);

                        /**
                         * 查询支付申请明细关联的源单据
                         */
                        documentsHelper.loadDetailPayment(mInfo);
                    }
                }

                try {
                    // Reached with no list only when the payment branch above did not fill one.
                    // The helper's associatedData then supplies the initial rows.
                    if (item.getList() == null || !(item.getList() instanceof  List<?>)) {
                        List<AssociatedDataInfo> list = documentsHelper.associatedData;
                        if (!ListUtil.isEmpty(list)) {
                            quickAdapter.setNewData(list);
                            /**
                             * 拿到关联单据设置的值
                             * 1 - 创建list<String> 关联id集合
                             * 2 - 按照规则加载每个特定类型的表单数据
                             */
                            syncSelection(quickAdapter, item);

                            // Only the first associated entry is used. Its id, together with the
                            // template id, drives loadCostListsByBill. The list was checked as
                            // non-empty just above.
                            List<String> ids = new ArrayList<>();
                            AssociatedDataInfo mData = documentsHelper.associatedData.get(0);
                            ids.add(mData.getId());
                            documentsHelper.loadCostListsByBill(ids, documentsHelper.template.getId());

                            // Only for the travel-approval subtype with the SUBCONNECT key.
                            // isRemove is true when the helper's current key equals the
                            // APPROVAL_EDIT name.
                            if (ConstantConfig.TRAVELAPPROVAL.getValue().equals(item.getSubtype()) && ConstantConfig.SUBCONNECT.getValue().equals(item.getKeyName())) {
                                /**
                                 * 关联出差审批单
                                 */
                                boolean isRemove =  ButtonType.APPROVAL_EDIT.name().equals(documentsHelper.currentKey);
                                documentsHelper.loadTravelProcess(isRemove, mData, documentsHelper.getTemplateKey());
                            }
                        }
                    } else {
                        // An existing list, such as the one set by the payment branch, is
                        // converted and shown without triggering any helper loads.
                        Type type = new TypeToken<List<AssociatedDataInfo>>() {}.getType();
                        List<AssociatedDataInfo> temp = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), type);
                        if (!ListUtil.isEmpty(temp)) {
                            quickAdapter.setNewData(temp);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are only printed, and the adapter keeps whatever rows it already
                    // had.
                    e.printStackTrace();
                }
            } else if (item.frist == 3) {
                /**
                 * 第3次回传数据的时候，只做列表显示，不做其他操作
                 */
                item.frist = 1;
                // frist 3 is reset to 1 and only redraws the item's list. No helper loading or
                // value syncing happens here.
                if (item.getList() != null && item.getList() instanceof  List<?>) {
                    Type type = new TypeToken<List<AssociatedDataInfo>>() {
                    }.getType();
                    List<AssociatedDataInfo> temp = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), type);
                    if (!ListUtil.isEmpty(temp)) {
                        quickAdapter.setNewData(temp);
                    }
                }
            }
        }

        // refreshItem 2 marks a returned selector result in item.dataEvent.data. That data is cast
        // unchecked to a list of AssociatedDataInfo, and only entries with select true are kept,
        // in their original order.
        if (item.refreshItem == 2) {
            /**
             * 选择器回传的时候，这里需要手动处理数据加载，因为数据是交互给adapter进行处理的
             */
            List<AssociatedDataInfo> temp = new ArrayList<>();
            for (AssociatedDataInfo info : (List<AssociatedDataInfo>) item.dataEvent.data) {
                if (info.select) {
                    temp.add(info);
                }
            }
            /**
             * 显示到列表上面
             */
            quickAdapter.setNewData(temp);
            // Writes the selected rows' ids and list back into the item before the helper reloads,
            // so those reloads read the new selection.
            syncSelection(quickAdapter, item);
            if (item.getValue() != null) {
                /**
                 * 存储关联单据的Id
                 */
                Type type = new TypeToken<List<String>>() {
                }.getType();
                // The stored value is converted to a List<String> through JSON. Then cost
                // associations are reloaded, previous data is released, and the currency setting
                // is enabled again, in the same order removeItem uses.
                List<String> associatedIds = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), type);
                documentsHelper.loadCostAssociations(associatedIds);
                /**
                 * 释放上次更新的数据
                 */
                documentsHelper.release();
                documentsHelper.setCurrencyDisabled(false);

                /**
                 * 支付申请的特殊性处理
                 * 需要获取已存在的单据列表来获取数据
                 */
                if (ConstantConfig.PAYMENT_APPLICATION_DETAIL.getValue().equals(item.getSubtype())) {
                    // For each special subtype, only the first selected row drives the helper
                    // call. An empty selection skips it.
                    List<AssociatedDataInfo> associated = quickAdapter.getData();
                    if (!ListUtil.isEmpty(associated)) {
                        AssociatedDataInfo mItem = associated.get(0);
                        documentsHelper.applyPaymentDetail(mItem, true);
                    }
                } else if (ConstantConfig.TRAVELAPPROVAL.getValue().equals(item.getSubtype())) {
                    /**
                     * 出差审批单特殊处理
                     */
                    List<AssociatedDataInfo> associated = quickAdapter.getData();
                    if (!ListUtil.isEmpty(associated)) {
                        AssociatedDataInfo mItem = associated.get(0);
                        documentsHelper.applyTravelProcessData(mItem);
                    }
                } else if (ConstantConfig.FUND_TRANSFER_RECEIPTS.getValue().equals(item.getSubtype())) {
                    /***
                     * 资金转款关联收款单
                     */
                    List<AssociatedDataInfo> associated = quickAdapter.getData();
                    if (!ListUtil.isEmpty(associated)) {
                        AssociatedDataInfo mItem = associated.get(0);
                        documentsHelper.applyFundTransferData(mItem);
                    }
                }
            }
        }

        // Reset on every bind, so a later bind does not rerun the selector-result steps for the
        // same data.
        item.refreshItem = -1;
    }

    /**
     * Rebuilds the item's value as the row ids in adapter order, and sets the item's list to the
     * adapter's data. For example, rows with ids "a" and "b" give the value ["a", "b"], and no
     * rows give an empty list.
     */
    private void syncSelection(BaseQuickAdapter<AssociatedDataInfo, BaseViewHolder> quickAdapter, FormDataJsonBean item) {
        List<AssociatedDataInfo> data = quickAdapter.getData();
        List<String> values = new ArrayList<>();
        for (AssociatedDataInfo mItemData : data) {
            values.add(mItemData.getId());
        }
        item.setValue(values);
        item.setList(data);
    }

    /**
     * Row clicks open the document detail screen in "DETAILS"/"CONNECT" mode for the clicked row's
     * id. A null adapter ends the method.
     */
    private void onItemClick(ViewHolder holder, BaseQuickAdapter adapter, View view, int position) {
        /**
         * 适配器可能为null
         */
        if (adapter == null) {
            return;
        }

        AssociatedDataInfo info = (AssociatedDataInfo) adapter.getItem(position);
        ExpenseAccountActivity.startDetailByStatus(
                holder.binding.dctvRecyclerView.getContext(),
                "DETAILS",
                "CONNECT",
                info.getId(),
                documentsHelper.userInfo);
    }

    /**
     * Builds the selector request from the item's type, calcLocation, current rows and the
     * helper's eventTag. Greyed footers (first_button 0 or disabled) return before anything is
     * built.
     */
    private void onSelectClick(FormDataJsonBean item, BaseQuickAdapter<AssociatedDataInfo, BaseViewHolder> quickAdapter, ViewHolder holder, View v) {
        /**
         * 添加关联单据，需要从处理好的data里面进行筛选，在从筛选结果中进行选择
         */
        if (item.getFirst_button() == 0 || item.isDisable()) {
            return;
        }

        /**
         * 选择器所选择需要的数据 - 从这里获取
         */
        SelectDataEvent eventData = new SelectDataEvent(item.getType(), item.calcLocation, quickAdapter.getData(), documentsHelper.eventTag);
        eventData.subType = item.getSubtype();
        eventData.parameterMap.put("title", item.getText());
        eventData.parameterMap.put("limitAreaConnect", item.getLimitAreaConnect());
        eventData.parameterMap.put("billId", documentsHelper.template.getId());
        eventData.parameterMap.put("originalId", documentsHelper.getUserId());
        // The integer isRadio flag is passed as a boolean, true only for 1. Likewise, finished is
        // sent as 1 or 0.
        eventData.parameterMap.put("isRadio", (item.getIsRadio() == 1));
        eventData.parameterMap.put("max", item.getMax());
        /**
         * 设置单据分类和单据类型
         */
        eventData.parameterMap.put("limitConnect", item.getLimitConnect());
        eventData.parameterMap.put("subType", item.getSubtype());
        eventData.parameterMap.put("projectIds", documentsHelper.getProjectIdValue());
        eventData.parameterMap.put("departmentIds", documentsHelper.getDepartmentValue());
        eventData.parameterMap.put("templateId", documentsHelper.getTemplateKey());
        // isEdit is true only when the helper's current key is the APPROVAL_EDIT name.
        eventData.parameterMap.put("isEdit", ButtonType.APPROVAL_EDIT.name().equals(documentsHelper.currentKey));
        eventData.parameterMap.put("finished", item.isFinishTrip() ? 1 : 0);

        // 跳转
        NewSelectAssociatedActivity.start(holder.binding.dctvTitle.getContext(), eventData);
    }

    /**
     * Disabled items and empty lists are ignored. Otherwise focus is cleared from the form's list
     * before a row is removed, directly or after a confirm dialog.
     */
    private void onDeleteClick(FormDataJsonBean item, BaseQuickAdapter adapter, View view, int position) {
        if (item.isDisable()) {
            return;
        }
        List<AssociatedDataInfo> data = adapter.getData();
        if (ListUtil.isEmpty(data)) {
            return;
        }

        /**
         * 去掉焦点
         */
        documentsHelper.recyclerView.clearFocus();

        // position is the child-click position in this nested adapter, taken from the same data
        // list.
        AssociatedDataInfo info = data.get(position);
        // Rows the helper reports as connected need confirmation, because removing them also
        // removes the linked cost details. Other rows are removed at once.
        if (documentsHelper.isConnected(info.getId())) {
            new MyAlertDialog(view.getContext())
                    .create()
                    .reset()
                    .setMessage("申请明细已被关联，若删除关联申请将同步删除费用关联的明细数据")
                    .setPositiveButton("确定", v1 -> onDeleteConfirmed(adapter, item, position, info, v1))
                    .setNegativeButton("取消")
                    .show();
        } else {
            removeItem(adapter, item, position, info);
        }
    }

    private void onDeleteConfirmed(BaseQuickAdapter adapter, FormDataJsonBean item, int position, AssociatedDataInfo info, View v1) {
        removeItem(adapter, item, position, info);
    }

    /**
     * Removes the row, syncs the item's ids and list, then rebuilds the id list through JSON. It
     * reloads cost associations, drops the removed bill's association, releases prior data and
     * enables the currency setting again.
     */
    private void removeItem(BaseQuickAdapter adapter, FormDataJsonBean item, int position, AssociatedDataInfo info) {
        // 删除
        adapter.remove(position);

        syncSelection(adapter, item);

        if (item.getValue() != null) {
            /**
             * 存储关联单据的Id
             */
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> temp = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), type);

            documentsHelper.loadCostAssociations(temp);
            documentsHelper.removeAssociationByBillId(info);

            /**
             * 释放上次更新的数据
             */
            documentsHelper.release();
            documentsHelper.setCurrencyDisabled(false);
        }
    }

    /**
     * Holds the view binding so bind code reaches child views without lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateConnectTypeViewBinding binding;
        public ViewHolder(@NonNull View itemView, @NonNull DelegateConnectTypeViewBinding mBinding) {
            super(itemView);
            binding = mBinding;
        }
    }

    /**
     * Builds "bill type：order number". Order numbers longer than 9 characters keep the first 5 and
     * last 4 characters around "......", so "ABCDEFGHIJKL" becomes "ABCDE......IJKL". A
     * 9-character number is kept whole, and a null number adds nothing after the colon.
     */
    private String formatBillLabel(AssociatedDataInfo info) {
        StringBuilder keyValue = new StringBuilder();
        keyValue.append(info.getBillTypeName()).append("：");
        if (info.getOrderNo() != null) {
            int length = info.getOrderNo().length();
            if (length > 9) {
                keyValue.append(info.getOrderNo().substring(0, 5)).append("......").append(info.getOrderNo().substring(length - 4, length));
            } else {
                keyValue.append(info.getOrderNo());
            }
        }
        return keyValue.toString();
    }
}
