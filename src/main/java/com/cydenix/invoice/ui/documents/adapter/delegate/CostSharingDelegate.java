/*
 * Renders a cost-sharing form item with three parts: a switch that turns sharing on or off, a
 * nested list of the chosen share records, and an edit row that opens CostSharingActivity to
 * choose the records. The records live in sCostShareList. The nested adapter displays that list,
 * and the same list is passed to the selection page. The adapter is stored on the form item so
 * later binds reuse it. Results reach this item through its refreshItem and dataEvent fields,
 * which onBindItemViewHolder reads once and then resets to -1. In mode three the template's saved
 * records are shown instead, with the switch hidden and no listeners attached.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.OpenCostSharingInfo;
import com.cydenix.base.model.documents.SaveCostSharingInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.ListUtil;
import com.cydenix.components.dialog.MyAlertDialog;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateCostSharingBinding;
import com.cydenix.invoice.ui.cost_sharing.CostSharingActivity;
import com.cydenix.invoice.ui.documents.utils.CurrencyUtils;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.auto.service.AutoService;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

@AutoService(InjectInterface.class)
public class CostSharingDelegate extends BaseItemDelegate<FormDataJsonBean, CostSharingDelegate.ViewHolder> {

    /**
     * This one list object backs the nested adapter and is handed to the selection page as
     * dataEvent.data, so it is cleared and refilled in place rather than replaced.
     * getSelectedCostShares exposes this live list.
     */
    private List<SaveCostSharingInfo> sCostShareList = new ArrayList<>();// 已选的分摊对象记录

    /**
     * Remembered switch state: the switch listener updates it, and every bind after the first
     * restores the switch from it.
     */
    private boolean costShareOpen;

    /**
     * Starts the selection page with the current records, the consumption amount and currency, and
     * the user and source values in parameterMap. The event is tagged with
     * documentsHelper.eventTag and this item's realLocation.
     */
    private void openCostSharingPage(FormDataJsonBean formData, View view) {
        OpenCostSharingInfo costShareBounds = documentsHelper.template.getCostShare();
        SelectDataEvent dataEvent = new SelectDataEvent(documentsHelper.eventTag);
        dataEvent.position = formData.realLocation;
        dataEvent.data = sCostShareList;
        dataEvent.amount = documentsHelper.getConsumeAmount();//消费金额
        dataEvent.parameterMap.put("currencyObj", documentsHelper.getCurrencyOrDefault());//消费币种
        dataEvent.parameterMap.put("originalId", documentsHelper.getUserId());
        dataEvent.parameterMap.put("mCostTypeId", documentsHelper.sourceName);
        CostSharingActivity.start(view.getContext(), costShareBounds, dataEvent);
    }

    /**
     * Claims a form item only when its type resolves to COST_SHARING_TYPE.
     */
    @Override
    public boolean isForViewType(FormDataJsonBean news, int pos) {
        String type = resolveTypeConstant(news.getType());
        return COST_SHARING_TYPE.equals(type);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean formData) {
        // Keeps this holder out of the recycled pool, since the listeners set below capture this
        // item and holder.
        holder.setIsRecyclable(false);

        BaseQuickAdapter<SaveCostSharingInfo, BaseViewHolder> quickAdapter;
        // The nested adapter is created once per form item and stored in formData.quickAdapter.
        // Later binds give it a fresh layout manager but reattach the stored adapter, which still
        // holds sCostShareList.
        if (formData.quickAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.binding.recyclerView.setLayoutManager(linearLayoutManager);
            // Each row gets a title of person name, department name and project name, where each
            // present person or department part is followed by four spaces. Below the title come
            // the amount and the share ratio with a percent sign.
            quickAdapter = new BaseQuickAdapter<SaveCostSharingInfo, BaseViewHolder>(R.layout.delegate_cost_sharing_item, sCostShareList) {
                @Override
                public void convert(@NonNull BaseViewHolder holder, SaveCostSharingInfo item) {
                    StringBuilder title = new StringBuilder();
                    if (item.getPerson() != null && item.getPerson().getUserName() != null) {
                        title.append(item.getPerson().getUserName());
                        title.append("    ");
                    }
                    if (item.getDept() != null && item.getDept().getDepartmentName() != null) {
                        title.append(item.getDept().getDepartmentName());
                        title.append("    ");
                    }
                    if (!TextUtils.isEmpty(item.getProjectName())) {
                        title.append(item.getProjectName());
                    }
                    // 消费币种code
                    CurrencyInfo currencyInfo = documentsHelper.getCurrencyOrDefault();
                    // The record is given the currently selected currency code and rate each time
                    // it is drawn, so a currency change reaches the records on the next redraw.
                    item.setCurrencyCode(currencyInfo.getCode());
                    // 消费币种汇率
                    item.setCurrencyRate(currencyInfo.getRate());

                    // For CNY the amount appears once after the code; for any other code it reads
                    // as "<code> <amount> (CNY <converted>)", with the converted value coming from
                    // CurrencyUtils.toCnyAmount.
                    boolean cny = CurrencyUtils.isCnyCode(currencyInfo.getCode());
                    StringBuilder countResult = new StringBuilder();
                    if (cny) {
                        countResult.append(currencyInfo.getCode());
                        countResult.append(" ");
                        countResult.append(addThousandsSeparators(item.getOriginalCurrencyAmount()));
                    } else {
                        countResult.append(currencyInfo.getCode());
                        countResult.append(" ");
                        countResult.append(addThousandsSeparators(item.getOriginalCurrencyAmount()));
                        countResult.append(" (");
                        countResult.append("CNY");
                        countResult.append(" ");
                        countResult.append(addThousandsSeparators(CurrencyUtils.toCnyAmount(item.getOriginalCurrencyAmount(), currencyInfo)));
                        countResult.append(")");
                    }
                    holder.setText(R.id.cost_sharing_item_title, title)
                            .setText(R.id.cost_sharing_item_price, countResult)
                            .setText(R.id.cost_sharing_item_proportion, item.getShareRatio() + "%");
                }
            };
            holder.binding.recyclerView.setAdapter(quickAdapter);
            formData.quickAdapter = quickAdapter;
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.binding.recyclerView.setLayoutManager(linearLayoutManager);
            quickAdapter = (BaseQuickAdapter<SaveCostSharingInfo, BaseViewHolder>) formData.quickAdapter;
            holder.binding.recyclerView.setAdapter(quickAdapter);
        }

        // In mode three the records come from the saved template rather than from sCostShareList.
        if (documentsHelper.isModeThree()) {
            List<SaveCostSharingInfo> costShareList = documentsHelper.template.getCostShareList();
            if (!ListUtil.isEmpty(costShareList)) {
                holder.binding.switchButton.setVisibility(View.GONE);
                holder.binding.costHint.setVisibility(View.GONE);
                holder.binding.recyclerView.setVisibility(View.VISIBLE);
                // The adapter's data is swapped to the template's list, so sCostShareList stays
                // unfilled in this mode.
                quickAdapter.setNewData(costShareList);
            } else {
                // With no saved records the whole content area is hidden and the empty placeholder
                // is shown.
                holder.binding.costSharingContentLayout.setVisibility(View.GONE);
                holder.binding.noSelectData.setVisibility(View.VISIBLE);
            }
        } else {
            // The frist flag makes the initial fill run only on the first bind of this item; the
            // switch state, views and listeners are set on every bind.
            if (formData.frist == 0) {
                formData.frist = 1;
                List<SaveCostSharingInfo> costShareList = documentsHelper.template.getCostShareList();
                // Only a non-empty template list is copied in; otherwise the records stay as they
                // are and the switch starts off.
                if (!ListUtil.isEmpty(costShareList)) {
                    sCostShareList.clear();
                    sCostShareList.addAll(costShareList);
                    holder.binding.editName.setText(ListUtil.isEmpty(sCostShareList) ? "添加分摊" : "编辑分摊");
                    holder.binding.editIcon.setImageResource(ListUtil.isEmpty(sCostShareList) ? R.mipmap.add_o : R.mipmap.icon_l_edit);
                    quickAdapter.setNewData(sCostShareList);
                    refreshViews(holder, true);
                }

                // The switch starts on exactly when records already exist.
                costShareOpen = !ListUtil.isEmpty(sCostShareList);
                holder.binding.switchButton.setChecked(costShareOpen);
            } else {
                // Later binds restore the remembered switch state and the matching visibility
                // instead of re-reading the template.
                holder.binding.switchButton.setChecked(costShareOpen);
                refreshViews(holder, costShareOpen);
            }
                holder.binding.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        costShareOpen = isChecked;
                        // costShareRequired is kept equal to the switch state, including when a
                        // dialog below flips the switch back.
                        documentsHelper.costShareRequired = isChecked;
                        if (isChecked) {
                            // Sharing needs a non-zero consumption amount. When the amount
                            // compares equal to zero, dismissing the alert turns the switch back
                            // off.
                            if (BigDecimalUtils.compareToZero(documentsHelper.getConsumeAmount()) == 0) {
                                new MyAlertDialog(view.getContext()).create().setMessage("消费金额不能为0 / 消费金额不能为空")
                                        .setPositiveButton("确定")
                                        .setOnDismissListener(dialog -> view.setChecked(false))
                                        .show();
                            } else {
                                setEditMode(CostSharingDelegate.this, holder, true);
                            }
                        } else {
                            // Turning sharing off while records exist asks for confirmation.
                            // Cancel re-checks the switch; confirm hides the edit views, empties
                            // the shared list in place and clears the template's saved list.
                            if (!ListUtil.isEmpty(getSelectedCostShares(CostSharingDelegate.this))) {
                                new MyAlertDialog(view.getContext()).create()
                                        .setMessage("关闭费用分摊，已录入分摊明细\n将被清空，确定关闭？")
                                        .setCancelable(false)
                                        .setNegativeButton("取消", v -> view.setChecked(true))
                                        .setPositiveButton("确定", v -> {
                                            setEditMode(CostSharingDelegate.this, holder, false);
                                            getSelectedCostShares(CostSharingDelegate.this).clear();
                                            documentsHelper.template.setCostShareList(null);
                                        })
                                        .show();
                            } else {
                                setEditMode(CostSharingDelegate.this, holder, false);
                            }
                        }
                    }
                });

                holder.binding.editLayout.setOnClickListener(view -> {
                    openCostSharingPage(formData, view);
                });
        }

        // refreshItem selects what this bind applies: 2 applies a returned selection from
        // formData.dataEvent, and 3 resets the switch from the template's cost-share settings.
        int refreshItem = formData.refreshItem;
        if (refreshItem == 2) {
            SelectDataEvent dataEvent = formData.dataEvent;
            if (dataEvent != null) {
                // Only a list-valued event with refreshType 2 is applied. Its records replace
                // sCostShareList's contents and become the template's list, and the adapter is
                // only notified because it already holds sCostShareList.
                if (dataEvent.refreshType == 2 && dataEvent.data instanceof List) {
                    List<SaveCostSharingInfo> costShareList = (List<SaveCostSharingInfo>) dataEvent.data;
                    sCostShareList.clear();
                    sCostShareList.addAll(costShareList);
                    holder.binding.editName.setText(ListUtil.isEmpty(sCostShareList) ? "添加分摊" : "编辑分摊");
                    holder.binding.editIcon.setImageResource(ListUtil.isEmpty(sCostShareList) ? R.mipmap.add_o : R.mipmap.icon_l_edit);

                    documentsHelper.template.setCostShareList(costShareList);

                    quickAdapter.notifyDataSetChanged();
                }
            }
        } else if (refreshItem == 3) {
            if (documentsHelper.template.getCostShare() != null) {
                // The switch follows the template's openCostShare flag and the records are
                // emptied; the nested adapter is not notified here.
                holder.binding.switchButton.setChecked(documentsHelper.template.getCostShare().isOpenCostShare());
                sCostShareList.clear();
            }
        }
        // Consumes the refresh so a later rebind does not apply the same event twice.
        formData.refreshItem = -1;
    }

    /**
     * Shows or hides the records list and the edit row together. The edit row reads 添加分摊 with the
     * add icon when no records are chosen, and 编辑分摊 with the edit icon otherwise.
     */
    private void refreshViews(ViewHolder holder, boolean open) {
        holder.binding.recyclerView.setVisibility(open ? View.VISIBLE : View.GONE);
        holder.binding.editLayout.setVisibility(open ? View.VISIBLE : View.GONE);
        holder.binding.editName.setText(ListUtil.isEmpty(sCostShareList) ? "添加分摊" : "编辑分摊");
        holder.binding.editIcon.setImageResource(ListUtil.isEmpty(sCostShareList) ? R.mipmap.add_o : R.mipmap.icon_l_edit);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        DelegateCostSharingBinding binding = DelegateCostSharingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    /**
     * Static entry point the switch listener uses to reach the delegate's private view update.
     */
    public static void setEditMode(CostSharingDelegate delegate, CostSharingDelegate.ViewHolder viewHolder, boolean isEdit) {
        delegate.refreshViews(viewHolder, isEdit);
    }

    /**
     * Returns the live sCostShareList itself, so clearing the result clears the delegate's
     * records.
     */
    public static List getSelectedCostShares(CostSharingDelegate delegate) {
        return delegate.sCostShareList;
    }

    /**
     * Holds the generated binding for the item layout so bind code reaches views by field.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public DelegateCostSharingBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateCostSharingBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
