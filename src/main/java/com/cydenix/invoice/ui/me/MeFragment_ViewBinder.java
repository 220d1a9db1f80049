/*
 * Butter Knife view binder for MeFragment: bind passes the target, finder and source to a new
 * MeFragmentUnbinder and returns it.
 */
package com.cydenix.invoice.ui.me;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import lib.invoice.app.ui.me.MeFragmentUnbinder;

public final class MeFragment_ViewBinder implements ViewBinder<MeFragment> {
  @Override
  public Unbinder bind(Finder finder, MeFragment target, Object source) {
    return new MeFragmentUnbinder<>(target, finder, source);
  }
}
