package com.cydenix.mine.company;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Empty holder that adds nothing to BaseViewHolder.
 */
public class viewHolder3 extends BaseViewHolder {
    public viewHolder3(View itemView) {
        super(itemView);
    }
}
