/*
 * Hands ButterKnife binding of a ChartsFragment to ChartsFragment_ViewBinding, passing it the
 * target, the finder and the source.
 */
package com.cydenix.invoice.ui.charts;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import shared.app.main.ui.chart.ChartsFragment_ViewBinding;

public final class ChartsFragment_ViewBinder implements ViewBinder<ChartsFragment> {
  @Override
  public Unbinder bind(final Finder finder, final ChartsFragment target, Object source) {
    return new ChartsFragment_ViewBinding<>(target, finder, source);
  }
}
