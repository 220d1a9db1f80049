package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.documents.DepartmentTreeActivityUnbinder;

/**
 * Butter Knife binder for DepartmentTreeActivity; view lookup and release are handled by the
 * unbinder it returns.
 */
public final class DepartmentTreeActivity_ViewBinder implements ViewBinder<DepartmentTreeActivity> {
  @Override
  public Unbinder bind(Finder finder, DepartmentTreeActivity target, Object source) {
    return new DepartmentTreeActivityUnbinder<>(target, finder, source);
  }
}
