/*
 * ButterKnife ViewBinder for RemeberCostTrainView: bind passes finder, target and source to a new
 * RemeberCostTrainViewUnbinder and returns that instance.
 */
package com.cydenix.invoice.ui.remembercost;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RemeberCostTrainView_ViewBinder implements ViewBinder<RemeberCostTrainView> {
  @Override public Unbinder bind(Finder finder, RemeberCostTrainView target, Object source) {
    return new RemeberCostTrainViewUnbinder<>(target, finder, source);
  }
}
