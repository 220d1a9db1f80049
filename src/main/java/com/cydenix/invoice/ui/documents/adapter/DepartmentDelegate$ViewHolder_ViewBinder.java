/*
 * Gives ButterKnife the binder for DepartmentDelegate.ViewHolder. bind wraps the target, finder
 * and source in a DepartmentDelegateViewHolderBinding and returns it as the Unbinder to release
 * later.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import shared.invoice.app.ui.documents.adapter.DepartmentDelegateViewHolderBinding;

public final class DepartmentDelegate$ViewHolder_ViewBinder implements ViewBinder<DepartmentDelegate.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DepartmentDelegate.ViewHolder target, Object source) {
    return new DepartmentDelegateViewHolderBinding<>(target, finder, source);
  }
}
