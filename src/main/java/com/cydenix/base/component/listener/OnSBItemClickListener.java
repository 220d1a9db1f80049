package com.cydenix.base.component.listener;

import android.view.View;

/**
 * 说明：回调接口紧凑封装
 * 用法：在 RecyclerView.Adapter 的 onBindViewHolder中 setOnClickListener
 */
public interface OnSBItemClickListener<T> {

    //条目点击事件
    void onItemClick(View v, T data, int position);

    //条目长按事件
    void onItemLongClick(View v, T data, int position);

    //条目子控件事件
    void onItemChildClick(int childresId, View v, T data, int position);

}
