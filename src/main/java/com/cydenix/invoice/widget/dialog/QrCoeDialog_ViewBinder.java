/*
 * Implements ButterKnife's ViewBinder for QrCoeDialog: bind() passes the target, finder and source
 * to a new QrCoeDialogUnbinder and returns it as the Unbinder.
 */
package com.cydenix.invoice.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import lib.app.main.widget.binding.QrCoeDialogUnbinder;

public final class QrCoeDialog_ViewBinder implements ViewBinder<com.cydenix.invoice.widget.dialog.QrCoeDialog> {
  public QrCoeDialog_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder finder,
      com.cydenix.invoice.widget.dialog.QrCoeDialog target, Object source) {
    return new QrCoeDialogUnbinder<>(target, finder, source);
  }
}
