/*
 * Base for item delegates that shows or collapses each row before handing binding to subclasses
 * through bindItem. It also keeps a back-reference to the TemplateAdapter it was registered with,
 * which TemplateAdapter.addAdapterDelegate sets.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.template.TemplateInfo;
import com.cydenix.common.util.ViewUtil;
import com.kevin.delegationadapter.AdapterDelegate;

public abstract class BaseAdapterDelegate<T,VH extends RecyclerView.ViewHolder> extends AdapterDelegate<T,VH> {
    private TemplateAdapter templateAdapter;


    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent);

    @Override
    public void onBindViewHolder(VH holder, int position, T item) {
        // Reset to visible with wrap-content height first, since a recycled holder may still carry
        // the zero-height GONE state of a hidden item bound earlier.
        holder.itemView.setVisibility(View.VISIBLE);
        ViewUtil.setHeight(holder.itemView, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (item instanceof TemplateInfo) {
            TemplateInfo templateInfo = (TemplateInfo) item;
            // hidden items are collapsed to zero height
            if (templateInfo.isHide() || templateInfo.parentHide) {
                holder.itemView.setVisibility(View.GONE);
                ViewUtil.setHeight(holder.itemView, 0);
                return;
            }
        }
        // Reached only for items that are not a hidden TemplateInfo; items of any other type are
        // always bound.
        bindItem(holder, position, item);
    }
    public abstract void bindItem(VH holder, int position, T item);

    public TemplateAdapter getTemplateAdapter() {
        return templateAdapter;
    }

    public void setTemplateAdapter(TemplateAdapter templateAdapter) {
        this.templateAdapter = templateAdapter;
    }
}
