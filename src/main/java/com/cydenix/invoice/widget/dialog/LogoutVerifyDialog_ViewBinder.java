/*
 * Implements ButterKnife's ViewBinder for LogoutVerifyDialog: bind() passes the target, finder and
 * source to a new LogoutVerifyDialogUnbinder and returns it as the Unbinder.
 */
package com.cydenix.invoice.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import lib.app.main.widget.binding.LogoutVerifyDialogUnbinder;

public final class LogoutVerifyDialog_ViewBinder implements ViewBinder<com.cydenix.invoice.widget.dialog.LogoutVerifyDialog> {
  public LogoutVerifyDialog_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder finder,
      com.cydenix.invoice.widget.dialog.LogoutVerifyDialog target,
      Object source) {
    return new LogoutVerifyDialogUnbinder<>(target, finder, source);
  }
}
