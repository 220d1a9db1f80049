/*
 * Supplies the binding entry for SelectFileDelegate.ViewHolder: method a passes the finder, target
 * holder and source to a new FileViewHolderUnbinder and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import shared.invoice.core.form.helper.delegate.FileViewHolderUnbinder;

public final class SelectFileDelegate$ViewHolder_ViewBinder implements g_2<SelectFileDelegate.ViewHolder> {

    @Override
    public Unbinder a(b_2 finder, SelectFileDelegate.ViewHolder target, Object source) {
        return new FileViewHolderUnbinder<>(target, finder, source);
    }
}
