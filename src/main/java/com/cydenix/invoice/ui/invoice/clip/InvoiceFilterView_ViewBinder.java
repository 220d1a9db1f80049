/*
 * Implements ButterKnife's ViewBinder for InvoiceFilterView: bind creates an
 * InvoiceFilterView_ViewBinding from target, finder and source and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.invoice.clip;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceFilterView_ViewBinder implements ViewBinder<InvoiceFilterView> {
  @Override
  public Unbinder bind(Finder finder, InvoiceFilterView target, Object source) {
    return new InvoiceFilterView_ViewBinding<InvoiceFilterView>(target, finder, source);
  }
}
