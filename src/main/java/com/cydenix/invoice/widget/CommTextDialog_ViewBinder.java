/*
 * Supplies the Butter Knife ViewBinder for CommTextDialog: bind passes target, finder and source
 * to a CommTextDialogBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.widget;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import internal.invoice.app.widget.CommTextDialogBinding;

public final class CommTextDialog_ViewBinder implements ViewBinder<CommTextDialog> {
  @Override
  public Unbinder bind(Finder finder, CommTextDialog target, Object source) {
    return new CommTextDialogBinding<>(target, finder, source);
  }
}
