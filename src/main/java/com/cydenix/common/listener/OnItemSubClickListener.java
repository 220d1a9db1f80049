/*
 * Callback for a button inside a list item. It is given an int type code and the item.
 */
package com.cydenix.common.listener;

/**
 * 自定义点击按钮的事件
 */

public interface OnItemSubClickListener <T>{

    void onItemSubClick(int type, T t);
}
