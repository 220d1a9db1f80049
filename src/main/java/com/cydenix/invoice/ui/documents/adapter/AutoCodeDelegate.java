/*
 * Renders an auto-code form field in the documents list. isForViewType claims items whose type key
 * equals TYPE_AUTO_CODE, onCreateViewHolder inflates the row, and onBindViewHolder fills it from
 * the FormDataJsonBean. DocumentsHelper.isDetailMode decides between two bindings: a read-only
 * display, or an input handed to bindInput and prefilled with the stored value. Every bind ends by
 * resetting the item's refreshItem to -1.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.briletec.model.documents.FormDataJsonBean;

import modules.approval.app.ui.documents.ApprovalNodeType;
import modules.approval.app.ui.documents.DocumentsHelper;
import modules.approval.app.ui.documents.adapter.ItemDelegate;

/**
 * 自动编号
 */

public class AutoCodeDelegate extends ItemDelegate<FormDataJsonBean, AutoCodeDelegate.ViewHolder> {

    private DocumentsHelper documentsHelper;

    public AutoCodeDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        return TYPE_AUTO_CODE.equals(ItemDelegate.getTypeKey(news.getType()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        // The holder is marked non-recyclable, so RecyclerView does not reuse it for another row.
        // This matters because the disabled styling below is only applied when the item is
        // disabled and is never reset, so a reused holder would carry it to other rows.
        holder.setIsRecyclable(false);

        holder.mName.setText(item.getText());
        // The required marker depends on isRequired here, but detail mode hides it again a few
        // lines below.
        holder.mMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);

        if (documentsHelper.isDetailMode()) {
            setEditable(holder.mInput, false);
            holder.mMust.setVisibility(View.GONE);
            holder.mImg.setVisibility(View.INVISIBLE);
            setDisabledStyle(holder.mName, documentsHelper.isDetailMode());
            // The stored value is shown only when it is a non-empty String. A null value, an empty
            // string or any other type, such as a List, shows the LINE placeholder instead.
            if (item.getValue() != null) {
                if ((item.getValue() instanceof String) && !TextUtils.isEmpty(String.valueOf(item.getValue()))) {
                    holder.mInput.setText(String.valueOf(item.getValue()));
                } else {
                    holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                }
            } else {
                holder.mInput.setText(ApprovalNodeType.LINE.getValue());
            }
        } else {
            // All of this styling runs only for disabled items, so each isDisable() ternary inside
            // the block always takes its first branch: gray background, disabled text style and a
            // GONE icon.
            if (item.isDisable()) {
                holder.mGroup1.setBackgroundColor(getColor(item.isDisable()
                        ? R.color.common_bg_disable_gray : R.color.android_white));

                setDisabledStyle(holder.mName, item.isDisable());
                setDisabledStyle(holder.mInput, item.isDisable());
                holder.mImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }

            // The input is bound through ItemDelegate.bindInput before the initial text is set, so
            // the prefill below runs after that binding.
            bindInput(holder.mInput, item, 0);

            // 初始数据填充
            if ((item.getValue() != null) && (item.getValue() instanceof String) && !TextUtils.isEmpty(String.valueOf(item.getValue()))) {
                // The input is prefilled only for a non-empty String value; otherwise the text is
                // left as the layout leaves it.
                holder.mInput.setText(String.valueOf(item.getValue()));
            }
        }

        // Clears the refresh request once the row is drawn. Each delegate in this package writes
        // -1 at the end of a bind.
        item.refreshItem = -1;
    }

    @Override
    public AutoCodeDelegate.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.auto_code_delegate_layout, parent, false);
        return new AutoCodeDelegate.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mark_must)
        public TextView mMust;
        @BindView(R.id.dstv_name)
        public TextView mName;
        @BindView(R.id.dstv_label)
        public EditText mInput;
        @BindView(R.id.dstv_img)
        public ImageView mImg;
        @BindView(R.id.dstv_group1)
        public LinearLayout mGroup1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
