/*
 * Butter Knife view binder for CostTypeActivity: bind passes the target, finder and source to a
 * new CostTypeActivityUnbinder and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.remembercost;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import lib.invoice.app.ui.remembercost.CostTypeActivityUnbinder;

public final class CostTypeActivity_ViewBinder implements ViewBinder<CostTypeActivity> {
  @Override
  public Unbinder bind(Finder finder, CostTypeActivity target, Object source) {
    return new CostTypeActivityUnbinder<>(target, finder, source);
  }
}
