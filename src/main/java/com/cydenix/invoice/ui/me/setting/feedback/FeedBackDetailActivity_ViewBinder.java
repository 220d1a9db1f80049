/*
 * ButterKnife ViewBinder for FeedBackDetailActivity: bind passes the finder, target and source to
 * a new FeedBackDetailActivityUnbinder and returns that instance.
 */
package com.cydenix.invoice.ui.me.setting.feedback;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackDetailActivity_ViewBinder implements ViewBinder<FeedBackDetailActivity> {
  @Override public Unbinder bind(Finder finder, FeedBackDetailActivity target, Object source) {
    return new FeedBackDetailActivityUnbinder<>(target, finder, source);
  }
}
