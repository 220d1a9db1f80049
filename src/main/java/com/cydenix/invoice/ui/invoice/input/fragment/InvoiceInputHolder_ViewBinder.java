/*
 * Implements ButterKnife's ViewBinder for InvoiceInputHolder: bind creates an
 * InvoiceInputHolder_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.cydenix.invoice.ui.invoice.input.fragment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceInputHolder_ViewBinder implements ViewBinder<InvoiceInputHolder> {
  @Override
  public Unbinder bind(Finder finder, InvoiceInputHolder target, Object source) {
    return new InvoiceInputHolder_ViewBinding<InvoiceInputHolder>(target, finder, source);
  }
}
