/*
 * Supplies the ButterKnife ViewBinder for TotalCountDelegate.ViewHolder. It hands the target,
 * finder and source to an ItemViewBinder, which is returned as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import base.app.core.ui.documents.delegate.ItemViewBinder;

public final class TotalCountDelegate$ViewHolder_ViewBinder implements ViewBinder<TotalCountDelegate.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, TotalCountDelegate.ViewHolder target, Object source) {
        return new ItemViewBinder<>(target, finder, source);
    }
}
