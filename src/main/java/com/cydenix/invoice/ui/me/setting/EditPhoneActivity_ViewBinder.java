/*
 * ButterKnife ViewBinder for EditPhoneActivity: bind passes finder, target and source to a new
 * EditPhoneActivityUnbinder and returns it.
 */
package com.cydenix.invoice.ui.me.setting;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditPhoneActivity_ViewBinder implements ViewBinder<EditPhoneActivity> {
  @Override public Unbinder bind(Finder finder, EditPhoneActivity target, Object source) {
    return new EditPhoneActivityUnbinder<>(target, finder, source);
  }
}
