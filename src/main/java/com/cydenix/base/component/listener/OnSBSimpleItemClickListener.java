/*
 * Optional callbacks with empty defaults, so subclasses override only what they use.
 */
package com.cydenix.base.component.listener;

import android.view.View;

public abstract class OnSBSimpleItemClickListener<T> {

    //条目点击事件
    public void onItemClick(View v, T data, int position) {

    }

    //条目子控件事件
    public void onItemChildClick(int childresId, View v, T data, int position) {

    }

}
