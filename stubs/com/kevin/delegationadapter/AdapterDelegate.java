// Stand-in for DelegationAdapter (com.kevin.delegationadapter): makes and binds the rows of one item type
// (its type argument T) for a DelegationAdapter; isForViewType can narrow the items it takes.
package com.kevin.delegationadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    public boolean isForViewType(@NonNull T item, int position) {
        return true;
    }

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position, T item);

    public void onViewRecycled(VH holder) {
    }
}
