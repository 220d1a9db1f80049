/*
 * Lets ButterKnife bind CostDetailsActivity: bind builds a CostDetailsActivityUnbinder from the
 * target, finder and source and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.cost;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.cost.CostDetailsActivityUnbinder;

public final class CostDetailsActivity_ViewBinder implements ViewBinder<CostDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, CostDetailsActivity target, Object source) {
    return new CostDetailsActivityUnbinder<>(target, finder, source);
  }
}
