/*
 * Renders the header row of a bill's detail view, claimed for items whose type key equals
 * TYPE_COST_DETAILS_HEADER. Its content comes from the shared DocumentsHelper.billInfo rather than
 * from the item: the expense type icon and name, the status name and, when present, the owner's
 * name. The item is only logged, has its frist flag moved from 0 to 1, and has its refreshItem
 * reset to -1.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.briletec.model.documents.FormDataJsonBean;

import modules.approval.app.ui.documents.DocumentsHelper;
import modules.approval.app.ui.documents.adapter.ItemDelegate;
import modules.base.lib.common.util.ImageLoader;
import modules.base.lib.common.util.LogUtils2;

import java.text.SimpleDateFormat;

/**
 * 详情头部
 */

public class CostDetailsHeaderDelegate extends ItemDelegate<FormDataJsonBean, CostDetailsHeaderDelegate.ViewHolder> {

    private DocumentsHelper documentsHelper;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public CostDetailsHeaderDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        return TYPE_COST_DETAILS_HEADER.equals(ItemDelegate.getTypeKey(news.getType()));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        holder.setIsRecyclable(false);

        LogUtils2.d("Tobin", "head：" + item.getText());

        // Marks the first bind by moving frist from 0 to 1; any other value is left as it is.
        if (item.frist == 0) {
            item.frist = 1;
        }

        // Every header field reads the helper's billInfo, so billInfo must be set before this row
        // is bound.
        ImageLoader.load(documentsHelper.billInfo.getExpenseTypeIcon(), holder.mImgIcon);
        holder.mTvTitle.setText(documentsHelper.billInfo.getExpenseTypeName());
        holder.mTvState.setText(documentsHelper.billInfo.getStatusName());

        // The owner label is written only when an owner DTO exists; otherwise the view keeps its
        // inflated text, because the holder is never reused.
        if (documentsHelper.billInfo.getOriginalUserDTO() != null) {
            holder.mTvOwnerName.setText("归属人:" + documentsHelper.billInfo.getOriginalUserDTO().getName());
        }

        item.refreshItem = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_cost_details_header_view, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cost_header_img_icon)
        public SimpleDraweeView mImgIcon;
        @BindView(R.id.cost_header_tv_title)
        public TextView mTvTitle;
        @BindView(R.id.cost_header_tv_state)
        public TextView mTvState;
        @BindView(R.id.cost_header_tv_owner_name)
        public TextView mTvOwnerName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
