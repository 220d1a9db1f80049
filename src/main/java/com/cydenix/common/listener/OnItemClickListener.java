/*
 * Callback for clicks and long clicks on a list item. It receives the view, the bound item and an
 * int type code.
 */
package com.cydenix.common.listener;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T bean, int type);
    void onItemLongClick(View view, T bean, int type);
}
