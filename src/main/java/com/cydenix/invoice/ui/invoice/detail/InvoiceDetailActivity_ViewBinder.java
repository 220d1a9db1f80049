/*
 * Implements ButterKnife's ViewBinder for InvoiceDetailActivity: bind creates an
 * InvoiceDetailActivity_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.cydenix.invoice.ui.invoice.detail;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceDetailActivity_ViewBinder implements ViewBinder<InvoiceDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, InvoiceDetailActivity target, Object source) {
    return new InvoiceDetailActivity_ViewBinding<InvoiceDetailActivity>(target, finder, source);
  }
}
