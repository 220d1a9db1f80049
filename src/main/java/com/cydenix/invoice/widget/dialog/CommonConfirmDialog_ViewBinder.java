/*
 * Implements ButterKnife's ViewBinder for CommonConfirmDialog: bind() passes the target, finder
 * and source to a new CommonConfirmDialogUnbinder and returns it as the Unbinder.
 */
package com.cydenix.invoice.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import lib.app.main.widget.binding.CommonConfirmDialogUnbinder;

public final class CommonConfirmDialog_ViewBinder implements ViewBinder<com.cydenix.invoice.widget.dialog.CommonConfirmDialog> {
  public CommonConfirmDialog_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder finder,
      com.cydenix.invoice.widget.dialog.CommonConfirmDialog target,
      Object source) {
    return new CommonConfirmDialogUnbinder<>(target, finder, source);
  }
}
