/*
 * Binds expense-type form items, those whose type resolves to EXPENSE_TYPE_TYPE, to a row that
 * shows the chosen cost-type path as names joined by "/". A tap goes through onExpenseTypeClick,
 * which starts CostTypeActivity with an event carrying the current value, the helper's delId and
 * billNo, and a title entry in parameterMap. The pick comes back on a later bind, when refreshItem
 * is 2, as a list of CostTypeTreeInfo in item.dataEvent.data. That list replaces the item's value,
 * and for the EXPENSETYPE field documentsHelper.release() is called. Stored values of any shape
 * are converted through Gson into List<CostTypeTreeInfo> before display.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.cost.CostTypeTreeInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateSelectTypeViewBinding;
import com.cydenix.invoice.ui.costtype.CostTypeActivity;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.util.FastClickUtils;
import com.google.auto.service.AutoService;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered through AutoService as an InjectInterface provider, so ServiceLoader can discover it.
 */
@AutoService(InjectInterface.class)
public class SelectExpensetypeDelegate extends BaseItemDelegate<FormDataJsonBean, SelectExpensetypeDelegate.ViewHolder> {

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        return EXPENSE_TYPE_TYPE.equals(resolveTypeConstant(news.getType()));
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        holder.setIsRecyclable(false);
        // Every click goes through onExpenseTypeClick, which applies the disabled and fast-click
        // checks.
        View.OnClickListener listener = (v) -> onExpenseTypeClick(item, holder, v);
        holder.binding.dstvName.setText(item.getText());
        holder.binding.markMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        // Approval mode wires clicks and shows the arrow only for editable fields, and shows the
        // required marker only when the field is both editable and required.
        if (documentsHelper.isModeThree()) {
            //设置点击事件
            if (item.isApprovalEditable()) {
                holder.binding.dstvLabel.setOnClickListener(listener);
                holder.itemView.setOnClickListener(listener);
            }
            setDarkOrGrayTextColor(holder.binding.dstvName, !item.isApprovalEditable() && documentsHelper.isModeThree());
            //赋值
            bindEditText(holder.binding.dstvLabel, item, 0);
            holder.binding.markMust.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            //图表箭头
            holder.binding.dstvImg.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);
            // A TypeToken is needed because Gson cannot recover List<CostTypeTreeInfo> from a raw
            // class. Names are joined with a trailing "/" that is then cut at its last index; for
            // example, [Travel, Taxi] gives "Travel/Taxi/" and then "Travel/Taxi".
            try {
                if (item.getValue() != null) {
                    String gsonStr = documentsHelper.gson.toJson(item.getValue());
                    List<CostTypeTreeInfo> treeInfos = documentsHelper.gson.fromJson(gsonStr, new TypeToken<List<CostTypeTreeInfo>>() {
                    }.getType());
                    // An empty or null list shows the placeholder even for editable fields, unlike
                    // the null-value branch below, which leaves editable fields alone.
                    if (ListUtil.isEmpty(treeInfos)) {
                        holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                    } else {
                        item.setValue(treeInfos);
                        StringBuffer stringBuffer = new StringBuffer();
                        for (CostTypeTreeInfo treeInfo : treeInfos) {
                            stringBuffer.append(treeInfo.getName());
                            stringBuffer.append("/");
                        }
                        if (!TextUtils.isEmpty(stringBuffer)) {
                            int lastIndex = stringBuffer.toString().lastIndexOf("/");
                            String title = stringBuffer.toString().substring(0, lastIndex);
                            holder.binding.dstvLabel.setText(title);
                        }
                    }
                } else {
                    if (!item.isApprovalEditable()) {
                        holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!item.isApprovalEditable()) {
                    holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                }
            }
        } else {
            // Gray styling and a hidden arrow apply only to disabled rows.
            if (item.isDisable()) {
                holder.binding.dstvGroup1.setBackgroundColor(getColorById(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setDarkOrGrayTextColor(holder.binding.dstvName, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dstvLabel, item.isDisable());
                holder.binding.dstvImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }
            //赋值
            bindEditText(holder.binding.dstvLabel, item, 0);
            //设置点击事件
            holder.binding.dstvLabel.setOnClickListener(listener);
            holder.itemView.setOnClickListener(listener);
            // The conversion runs once per item. If Gson yields a null list, the loop throws, the
            // catch logs it, and the label keeps the text from bindEditText.
            if (item.frist == 0) {
                item.frist = 1;
                if (item.isEnableChange || item.getValue() != null) {
                    try {
                        if (item.getValue() != null) {
                            String gsonStr = documentsHelper.gson.toJson(item.getValue());
                            List<CostTypeTreeInfo> treeInfos = documentsHelper.gson.fromJson(gsonStr, new TypeToken<List<CostTypeTreeInfo>>() {
                            }.getType());
                            item.setValue(treeInfos);
                            StringBuffer stringBuffer = new StringBuffer();
                            for (CostTypeTreeInfo treeInfo : treeInfos) {
                                stringBuffer.append(treeInfo.getName());
                                stringBuffer.append("/");
                            }
                            if (!TextUtils.isEmpty(stringBuffer)) {
                                int lastIndex = stringBuffer.toString().lastIndexOf("/");
                                String title = stringBuffer.toString().substring(0, lastIndex);
                                holder.binding.dstvLabel.setText(title);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        //通过 dataEvent  拿到选中值
        if (item.refreshItem == 2) {
            List<CostTypeTreeInfo> infos = (ArrayList<CostTypeTreeInfo>) item.dataEvent.data;
            StringBuffer stringBuffer = new StringBuffer();
            for (CostTypeTreeInfo treeInfo : infos) {
                stringBuffer.append(treeInfo.getName());
                stringBuffer.append("/");
            }
            if (!TextUtils.isEmpty(stringBuffer)) {
                int lastIndex = stringBuffer.toString().lastIndexOf("/");
                String title = stringBuffer.toString().substring(0, lastIndex);
                holder.binding.dstvLabel.setText(title);
            }
            item.setValue(infos);
            // Runs after the value is replaced, so any logic added to this hook sees the new list.
            onValueRefreshed(item);
            // release is called only for the main expense-type field.
            if (ConstantConfig.EXPENSETYPE.getValue().equals(item.getKeyName())) {
                documentsHelper.release();
            }
        }
        // Cleared so this pick is applied on one bind only.
        item.refreshItem = -1;
    }

    /**
     * 点击费用类型
     */
    private void onExpenseTypeClick(FormDataJsonBean item, SelectExpensetypeDelegate.ViewHolder holder, View v) {
        // Disabled fields and fast repeats under this delegate's key open nothing.
        if (item.isDisable()) {
            return;
        }
        if (!FastClickUtils.isNotFastClick("SelectExpensetypeDelegate")) {
            return;
        }
        // The event carries the current value, so the picker receives the existing list, along
        // with the helper's delId and billNo.
        SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, item.getValue(), documentsHelper.eventTag);
        dataEvent.delId = documentsHelper.delId;
        dataEvent.id = documentsHelper.billNo;
        dataEvent.parameterMap.put("title", item.getText());
        dataEvent.parameterMap.put("mExpenseTypeClickItem", true);// 判断是费用类型选择
        // The helper's userInfo is passed along with the event.
        CostTypeActivity.start(holder.binding.dstvName.getContext(), dataEvent, documentsHelper.userInfo);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        DelegateSelectTypeViewBinding binding =
                DelegateSelectTypeViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    /**
     * 赋值之后的业务处理，当前为空
     */
    private void onValueRefreshed(FormDataJsonBean item) {
    }

    /**
     * Holds the binding for direct view access during binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateSelectTypeViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateSelectTypeViewBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }
}
