/*
 * Connects ButterKnife to MultilineInputDelegate.ViewHolder: bind hands the holder, finder and
 * source view to MultilineInputViewHolderBinding and returns that binding as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.approval.ui.documents.delegate.MultilineInputViewHolderBinding;

public final class MultilineInputDelegate$ViewHolder_ViewBinder implements ViewBinder<MultilineInputDelegate.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final MultilineInputDelegate.ViewHolder target,
      Object source) {
    return new MultilineInputViewHolderBinding<>(target, finder, source);
  }
}
