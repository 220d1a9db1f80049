/*
 * Implements ButterKnife's ViewBinder for InvoiceInputActivity: bind creates an
 * InvoiceInputActivity_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.cydenix.invoice.ui.invoice.input;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceInputActivity_ViewBinder implements ViewBinder<InvoiceInputActivity> {
  @Override
  public Unbinder bind(Finder finder, InvoiceInputActivity target, Object source) {
    return new InvoiceInputActivity_ViewBinding<InvoiceInputActivity>(target, finder, source);
  }
}
