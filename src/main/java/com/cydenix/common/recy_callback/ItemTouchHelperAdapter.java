package com.cydenix.common.recy_callback;

import androidx.recyclerview.widget.RecyclerView;

// item滑动监听接口
public interface ItemTouchHelperAdapter {
    // 拖动时调用
    void onItemMove(RecyclerView.ViewHolder viewHolder, int from, int to);

    // item被选中
    void onItemSelected(RecyclerView.ViewHolder viewHolder);


    // item被清理选中
    void onItemClear(RecyclerView.ViewHolder viewHolder);

    // item滑动删除时调用
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int position);
}
