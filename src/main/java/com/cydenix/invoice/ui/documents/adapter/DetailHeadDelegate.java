/*
 * Shows the header row of a group of detail fields, with its title, a delete control and, in
 * read-only mode, a link that switches the group to list display. Items whose normalized type
 * equals TYPE_DETAIL_HEAD are bound here. Removal goes through DocumentsHelper, which either shows
 * a delete menu or deletes the group directly. countLocation 0 marks the first group: outside the
 * SUBTRAVEL subtype it gets no delete control, and it is the only group offered the list-display
 * link.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.briletec.model.documents.FormDataJsonBean;

import shared.common.base.lib.util.LogUtils2;
import shared.invoice.app.ui.documents.ApprovalNodeType;
import shared.invoice.app.ui.documents.DocumentsHelper;
import shared.invoice.app.ui.documents.adapter.ItemDelegate;

public class DetailHeadDelegate extends ItemDelegate<FormDataJsonBean, DetailHeadDelegate.ViewHolder> {
    private DocumentsHelper documentsHelper;

    public DetailHeadDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;
    }

    @Override
    public DetailHeadDelegate.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_detail_head_view, parent, false);
        DetailHeadDelegate.ViewHolder viewHolder = new DetailHeadDelegate.ViewHolder(view);
        return viewHolder;
    }

    public void setDeleteListener(DeleteListener deleteClick) {
        this.deleteListener = deleteClick;
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        return TYPE_DETAIL_HEAD.equals(normalizeType(news.getType()));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, final FormDataJsonBean item) {
        holder.setIsRecyclable(false);
        holder.mName.setText(item.getText());
        LogUtils2.d("Dana", "明细Head Item : " + item.getType() + " , text : " + item.getText() + " , disable : " + item.isDisable());
        // In read-only mode delete is INVISIBLE but keeps its space. The list-display link shows
        // only on the first group, and only when canShowListModel allows it.
        if (documentsHelper.isReadOnly()) {
            holder.mDelete.setVisibility(View.INVISIBLE);
            if (documentsHelper.canShowListModel(item) && item.countLocation == 0) {
                holder.mName2.setVisibility(View.VISIBLE);
                holder.mName2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is set on the form entry at realLocation in documentData, not
                        // on the bound item. refreshList then redraws the whole list.
                        documentsHelper.documentData.getFormDataJson().get(item.realLocation).listModel = true;
                        documentsHelper.refreshList();
                    }
                });
            } else {
                holder.mName2.setVisibility(View.GONE);
            }
        } else {
            // The first group and disabled groups hide the delete control.
            holder.mDelete.setVisibility((item.countLocation == 0 || item.isDisable()) ? View.INVISIBLE : View.VISIBLE);
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The decision is posted with a 50 ms delay on a new Handler for the current
                    // thread's looper, so it runs after the click handler has returned.
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This either shows a delete menu anchored to the tapped view or
                            // deletes the group at once.
                            if (documentsHelper.shouldShowDeleteMenu()) {
                                documentsHelper.showDeleteMenu(v);
                            } else {
                                documentsHelper.deleteDetailGroup(item);
                            }
                        }
                    }, 50);

                }
            });
        }
        item.refreshItem = -1;

        // This check runs after both branches above. SUBTRAVEL headers therefore show the delete
        // control even for the first group, for disabled groups and on read-only forms.
        if (ApprovalNodeType.SUBTRAVEL.getValue().equals(item.getSubtype())) {
            holder.mDelete.setVisibility(View.VISIBLE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ddhv_title)
        public TextView mName;

        @BindView(R.id.ddhv_title2)
        public TextView mName2;

        @BindView(R.id.ddhv_delete)
        public TextView mDelete;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private DeleteListener deleteListener;

    /**
     * Callback type held in deleteListener through setDeleteListener. It receives the position and
     * the item.
     */
    public interface DeleteListener {
        void onDelete(int position, FormDataJsonBean item);
    }
}
