// Stand-in for DelegationAdapter extras (com.kevin.delegationadapter.extras): a delegate whose rows
// report clicks and long clicks to onItemClick / onItemLongClick.
package com.kevin.delegationadapter.extras;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.AdapterDelegate;

public abstract class ClickableAdapterDelegate<T, VH extends RecyclerView.ViewHolder> extends AdapterDelegate<T, VH> {

    @Override
    public void onBindViewHolder(final VH holder, final int position, final T item) {
        holder.itemView.setOnClickListener(v -> onItemClick(v, item, position));
        holder.itemView.setOnLongClickListener(v -> onItemLongClick(v, item, position));
    }

    public void onItemClick(View view, T item, int position) {
    }

    public boolean onItemLongClick(View view, T item, int position) {
        return false;
    }
}
