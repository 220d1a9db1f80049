/*
 * Creates the binding for DepartmentHolder by handing target, finder and source to
 * DepartmentHolderViewBinding and returning it as the Unbinder.
 */
package com.cydenix.invoice.ui.invoice.department;

import butterknife.Unbinder;

import e.a.b_2;
import e.a.g_2;

public final class DepartmentHolder_ViewBinder implements g_2<DepartmentHolder> {
  @Override
  public Unbinder a(b_2 finder, DepartmentHolder target, Object source) {
    return new app.invoice.main.ui.expense.department.DepartmentHolderViewBinding<>(target, finder, source);
  }
}
