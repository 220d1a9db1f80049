/*
 * Hands ButterKnife the binding for the invoice-type row holder by returning an
 * InvoiceTypeViewHolderBinding built from the target holder, the finder and the source.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.main.invoice.ui.documents.adapter.InvoiceTypeViewHolderBinding;

public final class InvoiceTypeDelegate$ViewHolder_ViewBinder implements ViewBinder<InvoiceTypeDelegate.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InvoiceTypeDelegate.ViewHolder target, Object source) {
    return new InvoiceTypeViewHolderBinding<>(target, finder, source);
  }
}
