package com.cydenix.invoice.ui.organization;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Plain BaseViewHolder subclass with no added behaviour.
 */
public class viewHolder2 extends BaseViewHolder {
    public viewHolder2(View view) {
        super(view);
    }
}
