/*
 * Binds the views of a SubmitterDepartmentDelegate.ViewHolder by handing the finder, target and
 * source to SubmitterDepartmentViewHolderBinding, and returns it as the Unbinder that releases
 * them.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.main.core.form.document.delegate.SubmitterDepartmentViewHolderBinding;

public final class SubmitterDepartmentDelegate$ViewHolder_ViewBinder implements ViewBinder<SubmitterDepartmentDelegate.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SubmitterDepartmentDelegate.ViewHolder target, Object source) {
    return new SubmitterDepartmentViewHolderBinding<>(target, finder, source);
  }
}
