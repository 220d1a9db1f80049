/*
 * Callback for RecyclerView item clicks, given the holder, the item, its adapter position and its
 * id.
 */
package com.cydenix.common.listener;

public interface OnRecyclerViewItemClickListener<VH, T> {
    void onRecyclerViewItemClick(VH holder, T data, int position, long id);
}
