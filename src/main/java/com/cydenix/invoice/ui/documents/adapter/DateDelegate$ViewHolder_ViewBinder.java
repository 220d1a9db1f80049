/*
 * Gives ButterKnife the binder for DateDelegate.ViewHolder. bind wraps the target, finder and
 * source in a DateDelegateViewHolderBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import shared.invoice.app.ui.documents.adapter.DateDelegateViewHolderBinding;

public final class DateDelegate$ViewHolder_ViewBinder implements ViewBinder<DateDelegate.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DateDelegate.ViewHolder target, Object source) {
    return new DateDelegateViewHolderBinding<>(target, finder, source);
  }
}
