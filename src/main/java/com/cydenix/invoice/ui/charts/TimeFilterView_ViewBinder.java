/*
 * Hands ButterKnife binding of a TimeFilterView to TimeFilterView_ViewBinding, passing it the
 * target, the finder and the source.
 */
package com.cydenix.invoice.ui.charts;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import shared.app.main.ui.chart.TimeFilterView_ViewBinding;

public final class TimeFilterView_ViewBinder implements ViewBinder<TimeFilterView> {
  @Override
  public Unbinder bind(final Finder finder, final TimeFilterView target, Object source) {
    return new TimeFilterView_ViewBinding<>(target, finder, source);
  }
}
