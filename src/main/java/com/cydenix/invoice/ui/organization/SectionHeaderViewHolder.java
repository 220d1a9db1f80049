/*
 * Holds one section-header row view for a BaseViewHolder adapter, and every binding helper it
 * offers comes from the superclass.
 */
package com.cydenix.invoice.ui.organization;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Plain BaseViewHolder subclass with no added behaviour.
 */
public class SectionHeaderViewHolder extends BaseViewHolder {
    public SectionHeaderViewHolder(View view) {
        super(view);
    }
}
