/*
 * Implements g_2 for ChartDetailActivity by returning a new ChartDetailActivityBinder built from
 * target, finder and source.
 */
package com.cydenix.invoice.ui.charts;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import f.d.a.d.d.ChartDetailActivityBinder;

public final class ChartDetailActivity_ViewBinder implements g_2<ChartDetailActivity> {
  @Override
  public Unbinder a(b_2 finder, ChartDetailActivity target, Object source) {
    return new ChartDetailActivityBinder<>(target, finder, source);
  }
}
