/*
 * Gives a BaseViewHolder adapter its own holder type for a row, built from the row's view alone.
 */
package com.cydenix.mine.company;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Empty holder that adds nothing to BaseViewHolder.
 */
public class PersonnelViewHolder extends BaseViewHolder {
    public PersonnelViewHolder(View itemView) {
        super(itemView);
    }
}
