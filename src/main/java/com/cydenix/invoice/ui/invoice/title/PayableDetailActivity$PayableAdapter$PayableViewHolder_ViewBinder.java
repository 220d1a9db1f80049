/*
 * Binds the views of a payable row holder by passing the holder, the finder and the source to a
 * PayableViewHolderUnbinder and returning it as the holder's Unbinder.
 */
package com.cydenix.invoice.ui.invoice.title;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.client.main.ui.invoice.title.PayableViewHolderUnbinder;

public final class PayableDetailActivity$PayableAdapter$PayableViewHolder_ViewBinder implements ViewBinder<PayableDetailActivity.PayableAdapter.PayableViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PayableDetailActivity.PayableAdapter.PayableViewHolder target, Object source) {
    return new PayableViewHolderUnbinder<>(target, finder, source);
  }
}
