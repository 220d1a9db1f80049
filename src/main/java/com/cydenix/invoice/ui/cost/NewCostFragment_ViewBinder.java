/*
 * Implements ButterKnife's ViewBinder for NewCostFragment by passing target, finder and source to
 * NewCostFragmentUnbinder and returning it as the Unbinder.
 */
package com.cydenix.invoice.ui.cost;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.cost.NewCostFragmentUnbinder;

public final class NewCostFragment_ViewBinder implements ViewBinder<NewCostFragment> {
  @Override
  public Unbinder bind(Finder finder, NewCostFragment target, Object source) {
    return new NewCostFragmentUnbinder<>(target, finder, source);
  }
}
