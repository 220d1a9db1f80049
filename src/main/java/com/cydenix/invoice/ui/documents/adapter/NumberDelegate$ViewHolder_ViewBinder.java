/*
 * ButterKnife view binder for NumberDelegate.ViewHolder: bind wraps the target, finder and source
 * in an ItemViewBinder and returns it as the Unbinder used to release the binding later.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.base.documents.helper.delegate.ItemViewBinder;

public final class NumberDelegate$ViewHolder_ViewBinder implements ViewBinder<NumberDelegate.ViewHolder> {
    public NumberDelegate$ViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, NumberDelegate.ViewHolder target, Object source) {
        return new ItemViewBinder<>(target, finder, source);
    }
}
