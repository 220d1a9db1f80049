/*
 * Implements ButterKnife's ViewBinder for InvoiceFragment: bind creates an
 * InvoiceFragment_ViewBinding from target, finder and source and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.invoice;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceFragment_ViewBinder implements ViewBinder<InvoiceFragment> {
  @Override
  public Unbinder bind(Finder finder, InvoiceFragment target, Object source) {
    return new InvoiceFragment_ViewBinding<InvoiceFragment>(target, finder, source);
  }
}
