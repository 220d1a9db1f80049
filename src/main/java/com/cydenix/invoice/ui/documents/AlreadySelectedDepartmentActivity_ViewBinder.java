/*
 * Implements ButterKnife's ViewBinder for AlreadySelectedDepartmentActivity: bind creates an
 * AlreadySelectedDepartmentActivityUnbinder from the target, finder and source objects and returns
 * that instance to the caller as the Unbinder.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.documents.AlreadySelectedDepartmentActivityUnbinder;

public final class AlreadySelectedDepartmentActivity_ViewBinder implements ViewBinder<AlreadySelectedDepartmentActivity> {
  @Override
  public Unbinder bind(Finder finder, AlreadySelectedDepartmentActivity target, Object source) {
    return new AlreadySelectedDepartmentActivityUnbinder<>(target, finder, source);
  }
}
