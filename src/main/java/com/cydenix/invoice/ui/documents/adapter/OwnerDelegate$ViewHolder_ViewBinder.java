/*
 * Connects ButterKnife to OwnerDelegate.ViewHolder: bind passes the holder, finder and source view
 * to OwnerViewHolderBinding and returns that binding as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.approval.ui.documents.delegate.OwnerViewHolderBinding;

public final class OwnerDelegate$ViewHolder_ViewBinder implements ViewBinder<OwnerDelegate.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final OwnerDelegate.ViewHolder target, Object source) {
    return new OwnerViewHolderBinding<>(target, finder, source);
  }
}
