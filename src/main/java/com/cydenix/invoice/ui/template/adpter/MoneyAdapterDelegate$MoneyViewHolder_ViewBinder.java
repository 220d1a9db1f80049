/*
 * Gives MoneyAdapterDelegate.MoneyViewHolder its Unbinder: method a wraps target, finder and
 * source in a new MoneyViewHolderBinding and returns it.
 */
package com.cydenix.invoice.ui.template.adpter;

import butterknife.Unbinder;

import base.app.core.ui.template.delegate.MoneyViewHolderBinding;
import e.a.b_2;
import e.a.g_2;

public final class MoneyAdapterDelegate$MoneyViewHolder_ViewBinder implements g_2<MoneyAdapterDelegate.MoneyViewHolder> {
    @Override
    public Unbinder a(b_2 finder, MoneyAdapterDelegate.MoneyViewHolder target, Object source) {
        return new MoneyViewHolderBinding<>(target, finder, source);
    }
}
