/*
 * Shows a read-only note from the item's textnote as one form row, for items whose normalized type
 * is TYPE_TEXT_NOTE. An empty note, or a detail-mode item flagged isNoShowDetail, collapses the
 * row to zero height and marks it beHiden. The row has no click handling, and refreshItem is reset
 * on every bind.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.briletec.model.documents.FormDataJsonBean;

import app.main.core.form.document.DocumentsHelper;
import app.main.core.form.document.delegate.ItemDelegate;
import app.common.base.ui.util.TextFieldUtils;

public class TextNoteDelegate extends ItemDelegate<FormDataJsonBean, TextNoteDelegate.ViewHolder> {

    private DocumentsHelper documentsHelper;

    public TextNoteDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        return TYPE_TEXT_NOTE.equals(normalizeType(news.getType()));//审批注意事项
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        // The zero height set below is never undone in this code, so the row is kept out of
        // recycling to stop a collapsed view from showing another item.
        holder.setIsRecyclable(false);
        // An empty note hides the row in any mode. A non-empty note hides it only in detail mode
        // when isNoShowDetail is true.
        if (TextUtils.isEmpty(item.getTextnote()) || (documentsHelper.isDetail() && item.isNoShowDetail())) {
            TextFieldUtils.setHeight(holder.itemView, 0);
            item.beHiden = true;
        }
        // The text is set even on a hidden row.
        holder.textNoteView.setText(item.getTextnote());

        item.refreshItem = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_note_delegate_layout, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textNoteView)
        public TextView textNoteView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
