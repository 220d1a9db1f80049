/*
 * Implements ButterKnife's ViewBinder for WarningDialog by passing the target, finder and source
 * into a new WarningDialogUnbinder and returning it.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.ui.common.binding.WarningDialogUnbinder;

public final class WarningDialog_ViewBinder implements ViewBinder<WarningDialog> {
  @Override
  public Unbinder bind(Finder finder, WarningDialog target, Object source) {
    return new WarningDialogUnbinder<>(target, finder, source);
  }
}
