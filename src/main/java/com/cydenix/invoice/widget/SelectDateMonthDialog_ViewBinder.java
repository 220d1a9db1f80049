/*
 * Supplies the Butter Knife ViewBinder for SelectDateMonthDialog: bind passes target, finder and
 * source to a SelectDateMonthDialogBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.widget;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import internal.invoice.app.widget.SelectDateMonthDialogBinding;

public final class SelectDateMonthDialog_ViewBinder implements ViewBinder<SelectDateMonthDialog> {
  @Override
  public Unbinder bind(Finder finder, SelectDateMonthDialog target, Object source) {
    return new SelectDateMonthDialogBinding<>(target, finder, source);
  }
}
