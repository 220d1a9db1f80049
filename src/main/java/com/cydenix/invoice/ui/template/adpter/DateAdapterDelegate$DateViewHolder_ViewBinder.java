/*
 * Gives DateAdapterDelegate.DateViewHolder its Unbinder: method a wraps target, finder and source
 * in a new DateViewHolderBinding and returns it.
 */
package com.cydenix.invoice.ui.template.adpter;

import butterknife.Unbinder;

import base.app.core.ui.template.delegate.DateViewHolderBinding;
import e.a.b_2;
import e.a.g_2;

public final class DateAdapterDelegate$DateViewHolder_ViewBinder implements g_2<DateAdapterDelegate.DateViewHolder> {
    @Override
    public Unbinder a(b_2 finder, DateAdapterDelegate.DateViewHolder target, Object source) {
        return new DateViewHolderBinding<>(target, finder, source);
    }
}
