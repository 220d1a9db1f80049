/*
 * Wraps one list row view for a BaseViewHolder-based adapter and passes it straight to the
 * superclass constructor.
 */
package com.cydenix.invoice.ui.organization;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Plain BaseViewHolder subclass with no added behaviour.
 */
public class PersonnelViewHolder extends BaseViewHolder {
    public PersonnelViewHolder(View view) {
        super(view);
    }
}
