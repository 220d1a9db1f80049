package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.AutoCodeDelegateLayoutBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.google.auto.service.AutoService;

/**
 * 自动化编码-代码委托
 */
@AutoService(InjectInterface.class)
public class AutoCodeDelegate extends BaseItemDelegate<FormDataJsonBean, AutoCodeDelegate.ViewHolder> {
    @Override
    public boolean isForViewType(FormDataJsonBean formDataJsonBean, int position) {
        String resolveType = BaseItemDelegate.resolveTypeConstant(formDataJsonBean.getType());
        return BaseItemDelegate.AUTO_CODE_TYPE.equals(resolveType);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        AutoCodeDelegateLayoutBinding mBinding = AutoCodeDelegateLayoutBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(mBinding.getRoot(), mBinding);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        // Keeps this holder from being reused for another item.
        holder.setIsRecyclable(false);
        holder.binding.dstvName.setText(item.getText());
        holder.binding.markMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        if (documentsHelper.isModeThree()) {
            // region 模式3：审批流程
            setEditEnabled(holder.binding.dstvLabel, false);
            // The required mark is hidden in mode three even when the field is required, because
            // the code is shown read-only.
            holder.binding.markMust.setVisibility(View.GONE);
            holder.binding.dstvImg.setVisibility(View.GONE);
            setDarkOrGrayTextColor(holder.binding.dstvName, documentsHelper.isModeThree());
            // Null values, non-string values and empty strings all fall back to the
            // ConstantConfig.LINE placeholder.
            if (item.getValue() != null) {
                if (item.getValue() instanceof String && !TextUtils.isEmpty(String.valueOf(item.getValue()))) {
                    holder.binding.dstvLabel.setText(String.valueOf(item.getValue()));
                } else {
                    holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                }
            } else {
                holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
            }
            // endregion
        } else {
            // Inside this block isDisable() is true, so the grey background, grey text and hidden
            // arrow always apply; enabled items keep the layout's default styling.
            if (item.isDisable()) {
                holder.binding.dstvGroup1.setBackgroundColor(getColorById(
                        item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setDarkOrGrayTextColor(holder.binding.dstvName, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dstvLabel, item.isDisable());
                holder.binding.dstvImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }
            // The stored value is set after bindEditText. An empty or non-string value leaves the
            // label as bindEditText left it.
            bindEditText(holder.binding.dstvLabel, item, 0);
            if (item.getValue() != null) {
                if (item.getValue() instanceof String && !TextUtils.isEmpty(String.valueOf(item.getValue()))) {
                    holder.binding.dstvLabel.setText(String.valueOf(item.getValue()));
                }
            }
        }
        item.refreshItem = -1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AutoCodeDelegateLayoutBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull AutoCodeDelegateLayoutBinding mBinding) {
            super(itemView);
            binding = mBinding;
        }
    }
}
