/*
 * Shows a plain text tip from item.getTextnote with no styling. It collapses the row to zero
 * height and flags beHiden when the text is empty, or when the form is read-only and the item is
 * marked noShowDetail.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.databinding.ItemTextTipDelegateLayoutBinding;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.google.auto.service.AutoService;

/**
 * Registered as an InjectInterface service for ServiceLoader discovery.
 */
@AutoService(InjectInterface.class)
public class TextTipDelegate extends BaseItemDelegate<FormDataJsonBean, TextTipDelegate.ViewHolder> {
    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        // 判断目标数据是不是对应的数据类型
        return TEXT_TIP_TYPE.equals(resolveTypeConstant(item.getType()));
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        // Recycling is off so the zero height set below stays with this item's holder.
        holder.setIsRecyclable(false);
        if (TextUtils.isEmpty(item.getTextnote()) || (documentsHelper.isReadOnly() && item.isNoShowDetail())) {
            ViewUtil.setHeight(holder.itemView, 0);
            item.beHiden = true;
        }
        // The text is set even on a collapsed row.
        holder.binding.textNoteView.setText(item.getTextnote());

        // Clears any pending refresh flag for this item.
        item.refreshItem = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated without attaching; RecyclerView attaches the root view.
        ItemTextTipDelegateLayoutBinding binding = ItemTextTipDelegateLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemTextTipDelegateLayoutBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull ItemTextTipDelegateLayoutBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
