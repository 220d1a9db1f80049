/*
 * Gives ButterKnife the binder for DetailHeadDelegate.ViewHolder. bind wraps the target, finder
 * and source in a DetailHeadDelegateViewHolderBinding and returns it as the Unbinder to release
 * later.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import shared.invoice.app.ui.documents.adapter.DetailHeadDelegateViewHolderBinding;

public final class DetailHeadDelegate$ViewHolder_ViewBinder implements ViewBinder<DetailHeadDelegate.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailHeadDelegate.ViewHolder target, Object source) {
    return new DetailHeadDelegateViewHolderBinding<>(target, finder, source);
  }
}
