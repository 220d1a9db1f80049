/*
 * Supplies the ButterKnife binder for AddInvoiceDelegate.ViewHolder by returning an
 * AddInvoiceViewHolderUnbinder built from the holder, finder and source as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import base.app.main.ui.documents.adapter.AddInvoiceViewHolderUnbinder;

public final class AddInvoiceDelegate$ViewHolder_ViewBinder implements ViewBinder<AddInvoiceDelegate.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, AddInvoiceDelegate.ViewHolder viewHolder, Object source) {
        return new AddInvoiceViewHolderUnbinder<>(viewHolder, finder, source);
    }
}
