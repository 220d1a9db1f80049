/*
 * Gives InputAdapterDelegate.InputViewHolder its Unbinder: method a wraps target, finder and
 * source in a new InputViewHolderBinding and returns it.
 */
package com.cydenix.invoice.ui.template.adpter;

import butterknife.Unbinder;

import base.app.core.ui.template.delegate.InputViewHolderBinding;
import e.a.b_2;
import e.a.g_2;

public final class InputAdapterDelegate$InputViewHolder_ViewBinder implements g_2<InputAdapterDelegate.InputViewHolder> {
    @Override
    public Unbinder a(b_2 finder, InputAdapterDelegate.InputViewHolder target, Object source) {
        return new InputViewHolderBinding<>(target, finder, source);
    }
}
