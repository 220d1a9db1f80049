/*
 * ButterKnife ViewBinder for TipDialog: bind constructs a TipDialogUnbinder from target, finder
 * and source and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.cost;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.cost.TipDialogUnbinder;

public final class TipDialog_ViewBinder implements ViewBinder<TipDialog> {
  @Override
  public Unbinder bind(Finder finder, TipDialog target, Object source) {
    return new TipDialogUnbinder<>(target, finder, source);
  }
}
