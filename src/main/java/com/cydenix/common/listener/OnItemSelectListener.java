/*
 * Callback fired when a list item's selection changes. It receives the view, the item and an int
 * selection state.
 */
package com.cydenix.common.listener;

import android.view.View;

public interface OnItemSelectListener<T> {

    /***
     * @param select 是否已被选择
     */
    void onItemSelect(View view, T bean, int select);
}
