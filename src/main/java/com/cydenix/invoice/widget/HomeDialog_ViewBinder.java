/*
 * Supplies the Butter Knife ViewBinder for HomeDialog: bind passes target, finder and source to a
 * HomeDialogBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.widget;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import internal.invoice.app.widget.HomeDialogBinding;

public final class HomeDialog_ViewBinder implements ViewBinder<HomeDialog> {
  @Override
  public Unbinder bind(Finder finder, HomeDialog target, Object source) {
    return new HomeDialogBinding<>(target, finder, source);
  }
}
