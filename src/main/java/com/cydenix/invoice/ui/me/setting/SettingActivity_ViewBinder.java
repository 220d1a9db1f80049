/*
 * ButterKnife ViewBinder for SettingActivity: bind passes finder, target and source to a new
 * SettingActivityUnbinder and returns it.
 */
package com.cydenix.invoice.ui.me.setting;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
  @Override public Unbinder bind(Finder finder, SettingActivity target, Object source) {
    return new SettingActivityUnbinder<>(target, finder, source);
  }
}
