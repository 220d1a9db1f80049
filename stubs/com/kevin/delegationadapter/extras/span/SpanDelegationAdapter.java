// Stand-in for DelegationAdapter extras (com.kevin.delegationadapter.extras.span): in a GridLayoutManager
// the rows of a SpanAdapterDelegate take its span size and every other row the whole width.
package com.kevin.delegationadapter.extras.span;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.delegationadapter.AdapterDelegate;
import com.kevin.delegationadapter.DelegationAdapter;

public class SpanDelegationAdapter extends DelegationAdapter {

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    AdapterDelegate delegate = getDelegate(getItemViewType(position));
                    if (delegate instanceof SpanAdapterDelegate) {
                        return ((SpanAdapterDelegate) delegate).getSpanSize(grid.getSpanCount(), position);
                    }
                    return grid.getSpanCount();
                }
            });
        }
    }
}
