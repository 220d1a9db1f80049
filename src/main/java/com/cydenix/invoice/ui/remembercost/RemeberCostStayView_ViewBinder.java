/*
 * ButterKnife ViewBinder for RemeberCostStayView: bind passes finder, target and source to a new
 * RemeberCostStayViewUnbinder and returns that instance.
 */
package com.cydenix.invoice.ui.remembercost;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RemeberCostStayView_ViewBinder implements ViewBinder<RemeberCostStayView> {
  @Override public Unbinder bind(Finder finder, RemeberCostStayView target, Object source) {
    return new RemeberCostStayViewUnbinder<>(target, finder, source);
  }
}
