package com.cydenix.mine.company;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Empty holder that adds nothing to BaseViewHolder.
 */
public class viewHolder4 extends BaseViewHolder {
    public viewHolder4(View itemView) {
        super(itemView);
    }
}
