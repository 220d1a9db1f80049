/*
 * Supplies ButterKnife's binder for DetailsHeaderDelegate.ViewHolder: bind passes the target,
 * finder and source to a new HeaderViewUnbinder and returns it as that holder's Unbinder.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import modules.invoice.app.ui.documents.delegate.HeaderViewUnbinder;

public final class DetailsHeaderDelegate$ViewHolder_ViewBinder implements ViewBinder<DetailsHeaderDelegate.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsHeaderDelegate.ViewHolder target,
      Object source) {
    return new HeaderViewUnbinder<>(target, finder, source);
  }
}
