/*
 * Renders "multiple_add" items as a single text button labelled with getBtn. A click passes the
 * bound item to the shared controller's addMultiple. The click listener is replaced on every bind,
 * so a recycled button always acts on the item it currently shows.
 */
package com.cydenix.invoice.ui.template.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.briletec.model.template.TemplateInfo;

import base.app.core.ui.template.TemplateController;
import base.app.core.ui.template.delegate.ViewTypeDelegate;

public class MultipleFootAdapterDelegate extends ViewTypeDelegate<TemplateInfo, MultipleFootAdapterDelegate.MultipleViewHolder> {
    /**
     * Given by the activity; only the click listener uses it.
     */
    public TemplateController templateController;


    public MultipleFootAdapterDelegate(TemplateController controller) {

        this.templateController = controller;
    }

    @Override
    public boolean onTypeMatch(TemplateInfo data, int position) {
        return "multiple_add".equals(data.getType());
    }

    @Override
    public MultipleViewHolder onCreateViewHolder(ViewGroup parent) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test2, parent, false);
        return new MultipleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MultipleViewHolder holder, int position, final TemplateInfo data) {
        holder.mTvAdd.setText(data.getBtn());
        holder.mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item captured at bind time is passed as is; any change to the list is left
                // to addMultiple on the shared controller.
                templateController.addMultiple(data);
            }
        });
    }

    public class MultipleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_detail_tv_add)
        public TextView mTvAdd;

        public MultipleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
