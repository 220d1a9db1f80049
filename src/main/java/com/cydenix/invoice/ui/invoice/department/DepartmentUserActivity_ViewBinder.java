/*
 * Builds DepartmentUserActivity's binding by passing target, finder and source to a new
 * DepartmentUserActivityViewBinding, returned as the Unbinder.
 */
package com.cydenix.invoice.ui.invoice.department;

import butterknife.Unbinder;

import e.a.b_2;
import e.a.g_2;

import app.invoice.main.ui.expense.department.DepartmentUserActivityViewBinding;

public final class DepartmentUserActivity_ViewBinder implements g_2<DepartmentUserActivity> {
  @Override
  public Unbinder a(b_2 finder, DepartmentUserActivity target, Object source) {
    return new DepartmentUserActivityViewBinding<>(target, finder, source);
  }
}
