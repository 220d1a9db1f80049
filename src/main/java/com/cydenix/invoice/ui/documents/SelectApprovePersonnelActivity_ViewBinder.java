/*
 * Implements ButterKnife's ViewBinder for SelectApprovePersonnelActivity by passing the target,
 * finder and source into a new SelectApprovePersonnelActivityUnbinder and returning it.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.ui.common.binding.SelectApprovePersonnelActivityUnbinder;

public final class SelectApprovePersonnelActivity_ViewBinder implements ViewBinder<SelectApprovePersonnelActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectApprovePersonnelActivity target, Object source) {
    return new SelectApprovePersonnelActivityUnbinder<>(target, finder, source);
  }
}
