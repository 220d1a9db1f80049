/*
 * Supplies the Butter Knife ViewBinder for StartActivity: bind passes target, finder and source to
 * a StartActivityBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.start;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import internal.invoice.app.ui.start.StartActivityBinding;

public final class StartActivity_ViewBinder implements ViewBinder<StartActivity> {
  @Override
  public Unbinder bind(Finder finder, StartActivity target, Object source) {
    return new StartActivityBinding<>(target, finder, source);
  }
}
