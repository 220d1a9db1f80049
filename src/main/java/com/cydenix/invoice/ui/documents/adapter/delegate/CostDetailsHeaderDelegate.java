/*
 * Renders the header row of a cost-details form. The icon, expense type name and status text come
 * from documentsHelper.template, and the owner name and company come from the form's owner item.
 * isForViewType selects this delegate for items resolving to COST_DETAILS_HEADER_TYPE.
 * onBindItemViewHolder fills the views and calls bindStatus, which maps the template status to a
 * left drawable and text color.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateCostDetailsHeaderViewBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.blankj.utilcode.utils.Utils;
import com.google.auto.service.AutoService;

/**
 * Registered as an InjectInterface implementation through AutoService, which generates the
 * service-loader entry for this class.
 */
@AutoService(InjectInterface.class)
public class CostDetailsHeaderDelegate extends BaseItemDelegate<FormDataJsonBean, CostDetailsHeaderDelegate.ViewHolder> {

    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        // Matches only items whose resolved type constant is COST_DETAILS_HEADER_TYPE.
        return COST_DETAILS_HEADER_TYPE.equals(resolveTypeConstant(item.getType()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        DelegateCostDetailsHeaderViewBinding binding = DelegateCostDetailsHeaderViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        // Marked non-recyclable so this holder is not reused for another position.
        holder.setIsRecyclable(false);
        // Only moves frist from 0 to 1. No other step in this bind depends on it.
        if (item.frist == 0) {
            /**
             * 第一次
             */
            item.frist = 1;
        }

        /**
         * 显示图标
         */
        ImageLoader.loadImage(
                documentsHelper.template.getExpenseTypeIcon(),
                holder.binding.costHeaderImgIcon);

        /**
         * 名称
         */
        holder.binding.costHeaderTvTitle.setText(documentsHelper.template.getExpenseTypeName());

        /***
         * 状态
         */
        holder.binding.costHeaderTvState.setText(documentsHelper.template.getStatusName());
        // Styles the status text after it is set, from the same template's status code.
        bindStatus(documentsHelper.template.getStatus(), holder.binding.costHeaderTvState);

        /**
         * 归属人
         */
        FormDataJsonBean ownerItem = documentsHelper.findOwnerItem();
        // Owner details are shown only when the owner item and its value exist. Otherwise the
        // owner and company views are left unchanged.
        if (ownerItem != null && ownerItem.getValue() != null) {
            /**
             * 具体人员
             */
            UserInfo userInfo = this.documentsHelper.gson.fromJson(this.documentsHelper.gson.toJson(ownerItem.getValue()), UserInfo.class);

            holder.binding.costHeaderTvOwnerName.setText("归属人:" + userInfo.getRealname());
            holder.binding.costHeaderTvCompanyName.setText(userInfo.getCompanyName());
        }

        // Reset after binding, so a pending refresh flag is not acted on again.
        item.refreshItem = -1;
    }

    /**
     * Each of the four known status constants gets its own left drawable and text color. Any other
     * status, null included, gets only light-grey text, and no drawable is set by this method.
     */
    public void bindStatus(String status, TextView view) {
        if (ConstantConfig.UNBOUND.getValue().equals(status)) {
            /**
             * 未绑定
             */
            ViewUtil.setLeftDrawable(
                    Utils.getContext(),
                    view,
                    R.mipmap.icon_list_connct);
            view.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.common_bg_blue_light));
        } else if (ConstantConfig.BINDING_WAIT.getValue().equals(status)) {
            /**
             * 绑定待报销
             */
            ViewUtil.setLeftDrawable(
                    Utils.getContext(),
                    view,
                    R.mipmap.icon_list_money);
            view.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.common_bg_blue_light));
        } else if (ConstantConfig.REIMBURSE.getValue().equals(status)) {
            /**
             * 报销中
             */
            ViewUtil.setLeftDrawable(
                    Utils.getContext(),
                    view,
                    R.mipmap.icon_list_ing);
            view.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.common_font_blue));

        } else if (ConstantConfig.REIMBURSED.getValue().equals(status)) {
            /**
             * 已完成
             */
            ViewUtil.setLeftDrawable(
                    Utils.getContext(),
                    view,
                    R.mipmap.icon_list_complete);
            view.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.zx_chat_from_bg));

        } else {
            view.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.common_font_light_gray));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateCostDetailsHeaderViewBinding binding;
        public ViewHolder(@NonNull View itemView, @NonNull DelegateCostDetailsHeaderViewBinding mBinding) {
            super(itemView);
            binding = mBinding;
        }
    }
}
