/*
 * ButterKnife ViewBinder for CityTopView whose bind builds a CityTopViewUnbinder from target,
 * finder and source and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.costtype;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.costtype.CityTopViewUnbinder;

public final class CityTopView_ViewBinder implements ViewBinder<CityTopView> {
  @Override
  public Unbinder bind(Finder finder, CityTopView target, Object source) {
    return new CityTopViewUnbinder<>(target, finder, source);
  }
}
