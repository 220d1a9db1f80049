/*
 * Shows the footer row that closes a group of detail fields. It offers an add-group button or, for
 * the SUBTRAVEL subtype, an itinerary entry point. Items whose normalized type equals
 * TYPE_DETAIL_FOOT are bound here. In editable mode a tap passes the item to
 * DocumentsHelper.addDetailGroup, while the SUBTRAVEL branch opens TravelProcessActivity with the
 * same helper. In read-only mode the button is replaced by the mNon view.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.TravelProcessActivity;
import com.briletec.model.documents.FormDataJsonBean;

import shared.common.base.lib.util.LogUtils2;
import shared.common.base.lib.util.TextFieldUtils;
import shared.invoice.app.ui.documents.ApprovalNodeType;
import shared.invoice.app.ui.documents.DocumentsHelper;
import shared.invoice.app.ui.documents.adapter.ItemDelegate;

public class DetailFootDelegate extends ItemDelegate<FormDataJsonBean, DetailFootDelegate.ViewHolder> {

    private DocumentsHelper documentsHelper;

    public DetailFootDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;
    }

    @Override
    public DetailFootDelegate.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_detail_foot_view, parent, false);
        DetailFootDelegate.ViewHolder viewHolder = new DetailFootDelegate.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        return TYPE_DETAIL_FOOT.equals(normalizeType(news.getType()));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, final FormDataJsonBean item) {
        holder.setIsRecyclable(false);
        LogUtils2.d("Dana", "明细Footer Item : " + item.getType() + " , text : " + item.getText());
        if (documentsHelper.isReadOnly()) {
            // Read-only forms hide the add button and show the mNon view in its place.
            holder.mGroup.setVisibility(View.GONE);
            holder.mNon.setVisibility(View.VISIBLE);
        } else {
            // A disabled footer is collapsed to zero height and flagged beHiden on the item, so it
            // takes no space in the list.
            if (item.isDisable()) {
                setDisabledStyle(holder.mName, item.isDisable());
                shared.common.base.lib.util.TextFieldUtils.setHeight(holder.itemView, 0);//隐藏没用的item
                item.beHiden = true;
            }

            // The button caption comes from getBtn, not from getText.
            holder.mName.setText(item.getBtn());
            holder.mImg.setVisibility(View.VISIBLE);

            holder.mGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The disabled flag is read again at tap time, so a change made to the item
                    // after binding still blocks adding a group.
                    if (item.isDisable()) {
                        return;
                    }
                    documentsHelper.addDetailGroup(item);
                }
            });
        }

        // The SUBTRAVEL subtype overrides both branches above. The travel footer is shown, and the
        // add button and mNon view are hidden, in read-only mode as well.
        if (ApprovalNodeType.SUBTRAVEL.getValue().equals(item.getSubtype())) {
            holder.ll_travelFoot.setVisibility(View.VISIBLE);
            // The add/edit link is hidden for disabled items.
            holder.mLlToAddProcess.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            holder.mGroup.setVisibility(View.GONE);
            holder.mNon.setVisibility(View.GONE);

            // groupSize 0 means there are no itinerary groups yet, so the title shows and the text
            // reads 添加行程 (add itinerary). Otherwise the title hides and the text reads 编辑行程 (edit
            // itinerary).
            if (item.groupSize == 0) {
                holder.mItemTitle.setVisibility(View.VISIBLE);
                holder.mTvDes.setText("添加行程");
            } else {
                holder.mItemTitle.setVisibility(View.GONE);
                holder.mTvDes.setText("编辑行程");
            }

            holder.mLlToAddProcess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TravelProcessActivity.start(holder.itemView.getContext(), documentsHelper);
                }
            });
            holder.tv_seeDes.setVisibility(View.GONE);
        } else {
            holder.ll_travelFoot.setVisibility(View.GONE);
        }
        // refreshItem is reset to -1 once the bind is done.
        item.refreshItem = -1;
    }

    /**
     * Holds the footer's views, which ButterKnife binds from their layout ids in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ddfv_label)
        public TextView mName;

        @BindView(R.id.mark_group)
        public LinearLayout mGroup;

        @BindView(R.id.mark_non)
        public View mNon;

        @BindView(R.id.ddfv_img)
        public ImageView mImg;

        @BindView(R.id.ll_travelFoot)
        public View ll_travelFoot;

        @BindView(R.id.mItemTitle)
        public View mItemTitle;
        @BindView(R.id.mLlToAddProcess)
        public View mLlToAddProcess;
        @BindView(R.id.tv_seeDes)
        public View tv_seeDes;
        @BindView(R.id.mTvDes)
        public TextView mTvDes;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
