/*
 * Implements ButterKnife's ViewBinder for TakePickTipDialog: bind() passes the target, finder and
 * source to a new TakePickTipDialogUnbinder and returns it as the Unbinder.
 */
package com.cydenix.invoice.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import lib.app.main.widget.binding.TakePickTipDialogUnbinder;

public final class TakePickTipDialog_ViewBinder implements ViewBinder<com.cydenix.invoice.widget.dialog.TakePickTipDialog> {
  public TakePickTipDialog_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder finder,
      com.cydenix.invoice.widget.dialog.TakePickTipDialog target,
      Object source) {
    return new TakePickTipDialogUnbinder<>(target, finder, source);
  }
}
