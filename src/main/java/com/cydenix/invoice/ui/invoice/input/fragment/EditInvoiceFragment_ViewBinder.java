/*
 * Implements ButterKnife's ViewBinder for EditInvoiceFragment: bind creates an
 * EditInvoiceFragment_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.cydenix.invoice.ui.invoice.input.fragment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditInvoiceFragment_ViewBinder implements ViewBinder<EditInvoiceFragment> {
  @Override
  public Unbinder bind(Finder finder, EditInvoiceFragment target, Object source) {
    return new EditInvoiceFragment_ViewBinding<EditInvoiceFragment>(target, finder, source);
  }
}
