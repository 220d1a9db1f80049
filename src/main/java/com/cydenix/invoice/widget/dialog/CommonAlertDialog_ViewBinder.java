/*
 * Implements ButterKnife's ViewBinder for CommonAlertDialog: bind() passes the target, finder and
 * source to a new CommonAlertDialogUnbinder and returns it as the Unbinder.
 */
package com.cydenix.invoice.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import lib.app.main.widget.binding.CommonAlertDialogUnbinder;

public final class CommonAlertDialog_ViewBinder implements ViewBinder<com.cydenix.invoice.widget.dialog.CommonAlertDialog> {
  public CommonAlertDialog_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder finder,
      com.cydenix.invoice.widget.dialog.CommonAlertDialog target, Object source) {
    return new CommonAlertDialogUnbinder<>(target, finder, source);
  }
}
