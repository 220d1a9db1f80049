/*
 * Connects ItemTouchHelper's drag events to an ItemTouchHelperAdapter. Drag is allowed in all four
 * directions and swipe in none. Each crossing of another item is forwarded to onItemMove, the
 * start of a drag to onItemSelected, and the drop to onItemSwiped followed by onItemClear.
 */
package com.cydenix.common.recy_callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag to reorder in a list or grid (no swipe): the adapter moves its items in onItemMove, marks
 * the lifted item in onItemSelected and restores it in onItemSwiped/onItemClear when it is put down.
 */
public class DefaultItemCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter adapter;

    public DefaultItemCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // With all four directions allowed, items can move sideways as well, which grids need. The
        // swipe flags are 0, so onSwiped is never called.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        adapter.onItemMove(viewHolder, viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move is done, so later moves are reported from
        // the item's new position.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // On release this is called with a null holder and the IDLE state. The check limits
        // onItemSelected to the moment a drag starts.
        if (viewHolder != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.onItemSelected(viewHolder);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // clearView runs when the item is dropped, so onItemSwiped receives the final position
        // here, even though no swipe took place.
        adapter.onItemSwiped(viewHolder, viewHolder.getAdapterPosition());
        adapter.onItemClear(viewHolder);
    }
}
