/*
 * Gives ButterKnife the binder for DetailFootDelegate.ViewHolder. bind wraps the target, finder
 * and source in a DetailFootDelegateViewHolderBinding and returns it as the Unbinder to release
 * later.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import shared.invoice.app.ui.documents.adapter.DetailFootDelegateViewHolderBinding;

public final class DetailFootDelegate$ViewHolder_ViewBinder implements ViewBinder<DetailFootDelegate.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailFootDelegate.ViewHolder target, Object source) {
    return new DetailFootDelegateViewHolderBinding<>(target, finder, source);
  }
}
