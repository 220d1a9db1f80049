/*
 * ButterKnife ViewBinder for RememberCostActivity: bind passes finder, target and source to a new
 * RememberCostActivityUnbinder and returns that instance.
 */
package com.cydenix.invoice.ui.remembercost;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RememberCostActivity_ViewBinder implements ViewBinder<RememberCostActivity> {
  @Override public Unbinder bind(Finder finder, RememberCostActivity target, Object source) {
    return new RememberCostActivityUnbinder<>(target, finder, source);
  }
}
