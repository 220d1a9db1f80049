/*
 * Implements ButterKnife's ViewBinder for CostSelectTemplateDialog: bind() passes the target,
 * finder and source to a new CostSelectTemplateDialogUnbinder and returns that object as the
 * Unbinder.
 */
package com.cydenix.invoice.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import lib.app.main.widget.binding.CostSelectTemplateDialogUnbinder;

public final class CostSelectTemplateDialog_ViewBinder implements ViewBinder<com.cydenix.invoice.widget.dialog.CostSelectTemplateDialog> {
  public CostSelectTemplateDialog_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder finder,
      com.cydenix.invoice.widget.dialog.CostSelectTemplateDialog target,
      Object source) {
    return new CostSelectTemplateDialogUnbinder<>(target, finder, source);
  }
}
