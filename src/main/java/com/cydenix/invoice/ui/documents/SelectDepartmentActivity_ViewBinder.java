/*
 * Implements ButterKnife's ViewBinder for SelectDepartmentActivity by passing the target, finder
 * and source into a new SelectDepartmentActivityUnbinder and returning it.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.ui.common.binding.SelectDepartmentActivityUnbinder;

public final class SelectDepartmentActivity_ViewBinder implements ViewBinder<SelectDepartmentActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectDepartmentActivity target, Object source) {
    return new SelectDepartmentActivityUnbinder<>(target, finder, source);
  }
}
