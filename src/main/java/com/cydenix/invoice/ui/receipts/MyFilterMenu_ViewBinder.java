/*
 * ButterKnife ViewBinder for MyFilterMenu: bind passes finder, target and source to a new
 * MyFilterMenuUnbinder and returns it.
 */
package com.cydenix.invoice.ui.receipts;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFilterMenu_ViewBinder implements ViewBinder<MyFilterMenu> {
  @Override public Unbinder bind(Finder finder, MyFilterMenu target, Object source) {
    return new MyFilterMenuUnbinder<>(target, finder, source);
  }
}
