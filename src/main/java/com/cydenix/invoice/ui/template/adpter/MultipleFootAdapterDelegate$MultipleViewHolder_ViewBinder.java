/*
 * Gives MultipleFootAdapterDelegate.MultipleViewHolder its Unbinder: method a wraps target, finder
 * and source in a new MultipleViewHolderBinding and returns it.
 */
package com.cydenix.invoice.ui.template.adpter;

import butterknife.Unbinder;

import base.app.core.ui.template.delegate.MultipleViewHolderBinding;
import e.a.b_2;
import e.a.g_2;

public final class MultipleFootAdapterDelegate$MultipleViewHolder_ViewBinder
        implements g_2<MultipleFootAdapterDelegate.MultipleViewHolder> {
    @Override
    public Unbinder a(b_2 finder, MultipleFootAdapterDelegate.MultipleViewHolder target, Object source) {
        return new MultipleViewHolderBinding<>(target, finder, source);
    }
}
