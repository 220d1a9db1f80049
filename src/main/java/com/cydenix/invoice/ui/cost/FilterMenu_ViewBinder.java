/*
 * ButterKnife ViewBinder for FilterMenu: bind constructs a FilterMenuUnbinder from target, finder
 * and source and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.cost;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.cost.FilterMenuUnbinder;

public final class FilterMenu_ViewBinder implements ViewBinder<FilterMenu> {
  @Override
  public Unbinder bind(Finder finder, FilterMenu target, Object source) {
    return new FilterMenuUnbinder<>(target, finder, source);
  }
}
