/*
 * Butter Knife view binder for InviteCodeActivity: bind passes the target, finder and source to a
 * new InviteCodeActivityUnbinder and returns it.
 */
package com.cydenix.invoice.ui.me;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import lib.invoice.app.ui.me.InviteCodeActivityUnbinder;

public final class InviteCodeActivity_ViewBinder implements ViewBinder<InviteCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, InviteCodeActivity target, Object source) {
    return new InviteCodeActivityUnbinder<>(target, finder, source);
  }
}
