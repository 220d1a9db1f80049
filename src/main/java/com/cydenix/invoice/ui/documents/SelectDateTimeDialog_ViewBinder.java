/*
 * Implements ButterKnife's ViewBinder for SelectDateTimeDialog by passing the target, finder and
 * source into a new SelectDateTimeDialogUnbinder and returning it.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.ui.common.binding.SelectDateTimeDialogUnbinder;

public final class SelectDateTimeDialog_ViewBinder implements ViewBinder<SelectDateTimeDialog> {
  @Override
  public Unbinder bind(Finder finder, SelectDateTimeDialog target, Object source) {
    return new SelectDateTimeDialogUnbinder<>(target, finder, source);
  }
}
