/*
 * ButterKnife ViewBinder for SelectCityActivity: bind passes the finder, target and source to a
 * new SelectCityActivityUnbinder and returns that instance.
 */
package com.cydenix.invoice.ui.remembercost;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectCityActivity_ViewBinder implements ViewBinder<SelectCityActivity> {
  @Override public Unbinder bind(Finder finder, SelectCityActivity target, Object source) {
    return new SelectCityActivityUnbinder<>(target, finder, source);
  }
}
