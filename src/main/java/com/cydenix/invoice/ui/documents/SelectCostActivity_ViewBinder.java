/*
 * Implements ButterKnife's ViewBinder for SelectCostActivity by passing the target, finder and
 * source into a new SelectCostActivityUnbinder and returning it.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.ui.common.binding.SelectCostActivityUnbinder;

public final class SelectCostActivity_ViewBinder implements ViewBinder<SelectCostActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectCostActivity target, Object source) {
    return new SelectCostActivityUnbinder<>(target, finder, source);
  }
}
