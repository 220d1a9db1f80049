/*
 * ButterKnife ViewBinder for FeedBackActivity: bind passes the finder, target and source to a new
 * FeedBackActivityUnbinder and returns it.
 */
package com.cydenix.invoice.ui.me.setting.feedback;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackActivity_ViewBinder implements ViewBinder<FeedBackActivity> {
  @Override public Unbinder bind(Finder finder, FeedBackActivity target, Object source) {
    return new FeedBackActivityUnbinder<>(target, finder, source);
  }
}
