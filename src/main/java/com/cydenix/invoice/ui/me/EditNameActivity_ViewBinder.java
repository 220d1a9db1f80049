/*
 * Butter Knife view binder for EditNameActivity: bind passes the target, finder and source to a
 * new EditNameActivityUnbinder and returns it.
 */
package com.cydenix.invoice.ui.me;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import lib.invoice.app.ui.me.EditNameActivityUnbinder;

public final class EditNameActivity_ViewBinder implements ViewBinder<EditNameActivity> {
  @Override
  public Unbinder bind(Finder finder, EditNameActivity target, Object source) {
    return new EditNameActivityUnbinder<>(target, finder, source);
  }
}
