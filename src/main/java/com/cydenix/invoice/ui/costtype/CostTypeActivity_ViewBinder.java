/*
 * Implements ButterKnife's ViewBinder for CostTypeActivity: bind hands target, finder and source
 * to CostTypeActivityUnbinder and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.costtype;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.costtype.CostTypeActivityUnbinder;

public final class CostTypeActivity_ViewBinder implements ViewBinder<CostTypeActivity> {
  @Override
  public Unbinder bind(Finder finder, CostTypeActivity target, Object source) {
    return new CostTypeActivityUnbinder<>(target, finder, source);
  }
}
