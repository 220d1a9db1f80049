/*
 * Implements ButterKnife's ViewBinder for GuideActivity: bind builds a GuideActivity_ViewBinding
 * from the target, finder and source and returns it.
 */
package com.cydenix.invoice.ui.guide;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideActivity_ViewBinder implements ViewBinder<GuideActivity> {
  @Override
  public Unbinder bind(Finder finder, GuideActivity target, Object source) {
    return new GuideActivity_ViewBinding<GuideActivity>(target, finder, source);
  }
}
