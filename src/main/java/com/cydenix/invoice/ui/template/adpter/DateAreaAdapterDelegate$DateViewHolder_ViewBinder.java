package com.cydenix.invoice.ui.template.adpter;

import butterknife.Unbinder;

import base.app.core.ui.template.delegate.DateAreaViewHolderBinding;
import e.a.b_2;
import e.a.g_2;

/**
 * Binder for the date-range row holder; all binding work is done by DateAreaViewHolderBinding.
 */
public final class DateAreaAdapterDelegate$DateViewHolder_ViewBinder
        implements g_2<DateAreaAdapterDelegate.DateViewHolder> {
    @Override
    public Unbinder a(b_2 finder, DateAreaAdapterDelegate.DateViewHolder target, Object source) {
        return new DateAreaViewHolderBinding<>(target, finder, source);
    }
}
