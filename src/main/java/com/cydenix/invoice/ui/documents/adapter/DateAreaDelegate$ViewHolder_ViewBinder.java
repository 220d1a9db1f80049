/*
 * Gives ButterKnife the binder for DateAreaDelegate.ViewHolder by returning a ViewHolderUnbinder
 * built from the target, the finder and the source view.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import shared.app.core.ui.documents.delegate.ViewHolderUnbinder;

/**
 * ViewHolder的绑定
 */
public final class DateAreaDelegate$ViewHolder_ViewBinder implements ViewBinder<DateAreaDelegate.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DateAreaDelegate.ViewHolder target, Object source) {
    return new ViewHolderUnbinder<>(target, finder, source);
  }
}
