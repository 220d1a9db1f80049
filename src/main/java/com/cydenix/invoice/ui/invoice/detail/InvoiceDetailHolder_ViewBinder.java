/*
 * Implements ButterKnife's ViewBinder for InvoiceDetailHolder: bind creates an
 * InvoiceDetailHolder_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.cydenix.invoice.ui.invoice.detail;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceDetailHolder_ViewBinder implements ViewBinder<InvoiceDetailHolder> {
  @Override
  public Unbinder bind(Finder finder, InvoiceDetailHolder target, Object source) {
    return new InvoiceDetailHolder_ViewBinding<InvoiceDetailHolder>(target, finder, source);
  }
}
