/*
 * ButterKnife ViewBinder for LogoutAccountActivity: bind passes finder, target and source to a new
 * LogoutAccountActivityUnbinder and returns that instance.
 */
package com.cydenix.invoice.ui.me.setting;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogoutAccountActivity_ViewBinder implements ViewBinder<LogoutAccountActivity> {
  @Override public Unbinder bind(Finder finder, LogoutAccountActivity target, Object source) {
    return new LogoutAccountActivityUnbinder<>(target, finder, source);
  }
}
