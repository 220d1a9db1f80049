/*
 * Butter Knife view binder for RemeberCostHeadView: bind passes the target, finder and source to a
 * new RemeberCostHeadViewUnbinder and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.remembercost;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import lib.invoice.app.ui.remembercost.RemeberCostHeadViewUnbinder;

public final class RemeberCostHeadView_ViewBinder implements ViewBinder<RemeberCostHeadView> {
  @Override
  public Unbinder bind(Finder finder, RemeberCostHeadView target, Object source) {
    return new RemeberCostHeadViewUnbinder<>(target, finder, source);
  }
}
