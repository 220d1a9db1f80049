/*
 * Implements ButterKnife's ViewBinder for GuideFragment: bind creates a GuideFragment_ViewBinding
 * from target, finder and source and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.guide;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideFragment_ViewBinder implements ViewBinder<GuideFragment> {
  @Override
  public Unbinder bind(Finder finder, GuideFragment target, Object source) {
    return new GuideFragment_ViewBinding<GuideFragment>(target, finder, source);
  }
}
