/*
 * Implements ButterKnife's ViewBinder for VersionUpdateDialog: bind() passes the target, finder
 * and source to a new VersionUpdateDialogUnbinder and returns it as the Unbinder.
 */
package com.cydenix.invoice.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import lib.app.main.widget.binding.VersionUpdateDialogUnbinder;

public final class VersionUpdateDialog_ViewBinder implements ViewBinder<com.cydenix.invoice.widget.dialog.VersionUpdateDialog> {
  public VersionUpdateDialog_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder finder,
      com.cydenix.invoice.widget.dialog.VersionUpdateDialog target,
      Object source) {
    return new VersionUpdateDialogUnbinder<>(target, finder, source);
  }
}
