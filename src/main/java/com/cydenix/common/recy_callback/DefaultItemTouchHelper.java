/*
 * Plain ItemTouchHelper subclass that passes the given Callback straight to its superclass.
 */
package com.cydenix.common.recy_callback;

import androidx.recyclerview.widget.ItemTouchHelper;

public class DefaultItemTouchHelper extends ItemTouchHelper {
    public DefaultItemTouchHelper(Callback callback) {
        super(callback);
    }
}
