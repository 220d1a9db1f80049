// Stand-in for DelegationAdapter extras (com.kevin.delegationadapter.extras.span): a delegate whose rows
// take getSpanSize columns of a GridLayoutManager (one by default) in a SpanDelegationAdapter.
package com.kevin.delegationadapter.extras.span;

import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

public abstract class SpanAdapterDelegate<T, VH extends RecyclerView.ViewHolder> extends ClickableAdapterDelegate<T, VH> {

    public int getSpanSize(int spanCount, int position) {
        return 1;
    }
}
