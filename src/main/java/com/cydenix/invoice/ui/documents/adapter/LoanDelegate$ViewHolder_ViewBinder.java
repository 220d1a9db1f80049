/*
 * Connects ButterKnife to LoanDelegate.ViewHolder: bind passes the holder, the finder and the
 * source view to LoanViewHolderBinding and returns that binding as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.approval.ui.documents.delegate.LoanViewHolderBinding;

public final class LoanDelegate$ViewHolder_ViewBinder implements ViewBinder<LoanDelegate.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final LoanDelegate.ViewHolder target, Object source) {
    return new LoanViewHolderBinding<>(target, finder, source);
  }
}
