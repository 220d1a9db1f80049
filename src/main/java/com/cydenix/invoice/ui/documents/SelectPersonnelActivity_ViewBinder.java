/*
 * Implements ButterKnife's ViewBinder for SelectPersonnelActivity by passing the target, finder
 * and source into a new SelectPersonnelActivityUnbinder and returning it.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.ui.common.binding.SelectPersonnelActivityUnbinder;

public final class SelectPersonnelActivity_ViewBinder implements ViewBinder<SelectPersonnelActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectPersonnelActivity target, Object source) {
    return new SelectPersonnelActivityUnbinder<>(target, finder, source);
  }
}
