/*
 * Supplies the binder for SelectDelegate.ViewHolder: method a wraps the target, finder and source
 * in a new ViewHolderBinder and returns it.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import f.d.a.d.h.l2.ViewHolderBinder;

public final class SelectDelegate$ViewHolder_ViewBinder implements g_2<SelectDelegate.ViewHolder> {
    @Override
    public Unbinder a(b_2 finder, SelectDelegate.ViewHolder target, Object source) {
        return new ViewHolderBinder<>(target, finder, source);
    }
}
