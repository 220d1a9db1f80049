/*
 * ButterKnife ViewBinder for CostFragment whose bind hands the target, finder and source to
 * CostFragmentUnbinder and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.cost;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.cost.CostFragmentUnbinder;

public final class CostFragment_ViewBinder implements ViewBinder<CostFragment> {
  @Override
  public Unbinder bind(Finder finder, CostFragment target, Object source) {
    return new CostFragmentUnbinder<>(target, finder, source);
  }
}
