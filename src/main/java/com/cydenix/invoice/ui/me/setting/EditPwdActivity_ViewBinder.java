/*
 * ButterKnife ViewBinder for EditPwdActivity: bind passes finder, target and source to a new
 * EditPwdActivityUnbinder and returns it.
 */
package com.cydenix.invoice.ui.me.setting;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditPwdActivity_ViewBinder implements ViewBinder<EditPwdActivity> {
  @Override public Unbinder bind(Finder finder, EditPwdActivity target, Object source) {
    return new EditPwdActivityUnbinder<>(target, finder, source);
  }
}
