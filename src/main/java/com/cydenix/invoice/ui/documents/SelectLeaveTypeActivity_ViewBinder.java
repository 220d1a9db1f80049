/*
 * Implements ButterKnife's ViewBinder for SelectLeaveTypeActivity by passing the target, finder
 * and source into a new SelectLeaveTypeActivityUnbinder and returning it.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.ui.common.binding.SelectLeaveTypeActivityUnbinder;

public final class SelectLeaveTypeActivity_ViewBinder implements ViewBinder<SelectLeaveTypeActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectLeaveTypeActivity target, Object source) {
    return new SelectLeaveTypeActivityUnbinder<>(target, finder, source);
  }
}
