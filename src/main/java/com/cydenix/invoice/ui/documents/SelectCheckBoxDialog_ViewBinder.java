/*
 * Implements ButterKnife's ViewBinder for SelectCheckBoxDialog by passing the target, finder and
 * source into a new SelectCheckBoxDialogUnbinder and returning it.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.ui.common.binding.SelectCheckBoxDialogUnbinder;

public final class SelectCheckBoxDialog_ViewBinder implements ViewBinder<SelectCheckBoxDialog> {
  @Override
  public Unbinder bind(Finder finder, SelectCheckBoxDialog target, Object source) {
    return new SelectCheckBoxDialogUnbinder<>(target, finder, source);
  }
}
