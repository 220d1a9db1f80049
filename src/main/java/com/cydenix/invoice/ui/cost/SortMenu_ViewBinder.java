/*
 * ButterKnife ViewBinder for SortMenu: bind constructs a SortMenuUnbinder from target, finder and
 * source and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.cost;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.cost.SortMenuUnbinder;

public final class SortMenu_ViewBinder implements ViewBinder<SortMenu> {
  @Override
  public Unbinder bind(Finder finder, SortMenu target, Object source) {
    return new SortMenuUnbinder<>(target, finder, source);
  }
}
