/*
 * ButterKnife ViewBinder for MySortMenu: bind passes finder, target and source to a new
 * MySortMenuUnbinder and returns it.
 */
package com.cydenix.invoice.ui.receipts;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySortMenu_ViewBinder implements ViewBinder<MySortMenu> {
  @Override public Unbinder bind(Finder finder, MySortMenu target, Object source) {
    return new MySortMenuUnbinder<>(target, finder, source);
  }
}
