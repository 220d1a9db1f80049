/*
 * Shows a static text note and applies optional bold, colour and size settings from the item. The
 * row collapses to zero height and is flagged beHiden when the note is empty, or when the form is
 * read-only and the item is marked noShowDetail.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.databinding.TextNoteDelegateLayoutBinding;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.google.auto.service.AutoService;

/**
 * Registered as an InjectInterface service so ServiceLoader can discover it.
 */
@AutoService(InjectInterface.class)
public class TextNoteDelegate extends BaseItemDelegate<FormDataJsonBean, TextNoteDelegate.ViewHolder> {
    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        // 判断目标数据是不是对应的数据类型
        return TEXT_NOTE_TYPE.equals(resolveTypeConstant(item.getType()));
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        // Recycling is off so the zero height set below is never carried to another item.
        holder.setIsRecyclable(false);
        if (TextUtils.isEmpty(item.getTextnote()) || (documentsHelper.isReadOnly() && item.isNoShowDetail())) {
            ViewUtil.setHeight(holder.itemView, 0);
            item.beHiden = true;
        }
        // Color.parseColor throws IllegalArgumentException on a bad colour and Float.parseFloat
        // throws NumberFormatException. Either failure skips the styles after it, so a bad colour
        // also leaves the size unapplied.
        try {
            if (item.isFontWeight()) {
                holder.binding.textNoteView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            }
            if (!TextUtils.isEmpty(item.getFontColor()))
                holder.binding.textNoteView.setTextColor(Color.parseColor(item.getFontColor()));
            // The one-argument setTextSize reads the number as sp, e.g. "16" gives 16sp.
            if (!TextUtils.isEmpty(item.getFontSize()))
                holder.binding.textNoteView.setTextSize(Float.parseFloat(item.getFontSize()));
        } catch (Exception e) {
            // 样式值无效时忽略
        }
        // The text is set even when the row is collapsed, so it shows if the height is restored.
        holder.binding.textNoteView.setText(item.getTextnote());

        // Marks the item as handled so no pending refresh is applied again.
        item.refreshItem = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextNoteDelegateLayoutBinding binding = TextNoteDelegateLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextNoteDelegateLayoutBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull TextNoteDelegateLayoutBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
