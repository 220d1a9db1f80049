/*
 * Lets ButterKnife bind CityBottomView: bind passes the target, finder and source to
 * CityBottomViewUnbinder and returns that object as the Unbinder.
 */
package com.cydenix.invoice.ui.costtype;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.costtype.CityBottomViewUnbinder;

public final class CityBottomView_ViewBinder implements ViewBinder<CityBottomView> {
  @Override
  public Unbinder bind(Finder finder, CityBottomView target, Object source) {
    return new CityBottomViewUnbinder<>(target, finder, source);
  }
}
