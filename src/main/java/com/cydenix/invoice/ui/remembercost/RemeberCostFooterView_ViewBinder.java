/*
 * ButterKnife ViewBinder for RemeberCostFooterView: bind passes finder, target and source to a new
 * RemeberCostFooterViewUnbinder and returns that instance.
 */
package com.cydenix.invoice.ui.remembercost;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RemeberCostFooterView_ViewBinder implements ViewBinder<RemeberCostFooterView> {
  @Override public Unbinder bind(Finder finder, RemeberCostFooterView target, Object source) {
    return new RemeberCostFooterViewUnbinder<>(target, finder, source);
  }
}
