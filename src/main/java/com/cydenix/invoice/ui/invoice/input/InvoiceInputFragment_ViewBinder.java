/*
 * Implements ButterKnife's ViewBinder for InvoiceInputFragment: bind creates an
 * InvoiceInputFragment_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.cydenix.invoice.ui.invoice.input;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceInputFragment_ViewBinder implements ViewBinder<InvoiceInputFragment> {
  @Override
  public Unbinder bind(Finder finder, InvoiceInputFragment target, Object source) {
    return new InvoiceInputFragment_ViewBinding<InvoiceInputFragment>(target, finder, source);
  }
}
