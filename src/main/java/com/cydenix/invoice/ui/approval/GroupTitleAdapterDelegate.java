/*
 * Draws approval rows whose wayValType is TITLE as a section header inflated from
 * item_approval_group_title, and sets the title text on every bind.
 */
package com.cydenix.invoice.ui.approval;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.briletec.model.approval.DefaultTemplateInfo;

import app.invoice.core.ui.widget.delegate.AdapterDelegate;

public class GroupTitleAdapterDelegate extends AdapterDelegate<DefaultTemplateInfo, GroupTitleAdapterDelegate.ViewHolder> {

    @Override
    public boolean isForViewType(DefaultTemplateInfo item, int position) {
        // Because the constant comes first, equals returns false instead of throwing when
        // wayValType is null.
        return "TITLE".equals(item.wayValType);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval_group_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position, DefaultTemplateInfo info) {
        // Every header gets the same fixed title; position and info are not read.
        viewHolder.mTitle.setText("审核人");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView mTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds mTitle from the inflated row, so the field is set before onBindViewHolder
            // runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
