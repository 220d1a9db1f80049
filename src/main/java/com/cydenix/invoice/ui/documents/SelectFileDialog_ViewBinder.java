/*
 * Implements ButterKnife's ViewBinder for SelectFileDialog by passing the target, finder and
 * source into a new SelectFileDialogUnbinder and returning it.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.ui.common.binding.SelectFileDialogUnbinder;

public final class SelectFileDialog_ViewBinder implements ViewBinder<SelectFileDialog> {
  @Override
  public Unbinder bind(Finder finder, SelectFileDialog target, Object source) {
    return new SelectFileDialogUnbinder<>(target, finder, source);
  }
}
