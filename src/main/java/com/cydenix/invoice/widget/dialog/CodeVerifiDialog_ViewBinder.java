/*
 * Implements ButterKnife's ViewBinder for CodeVerifiDialog: bind() passes the target, finder and
 * source to a new CodeVerifiDialogUnbinder and returns it as the Unbinder.
 */
package com.cydenix.invoice.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import lib.app.main.widget.binding.CodeVerifiDialogUnbinder;

public final class CodeVerifiDialog_ViewBinder implements ViewBinder<com.cydenix.invoice.widget.dialog.CodeVerifiDialog> {
  public CodeVerifiDialog_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder finder,
      com.cydenix.invoice.widget.dialog.CodeVerifiDialog target, Object source) {
    return new CodeVerifiDialogUnbinder<>(target, finder, source);
  }
}
