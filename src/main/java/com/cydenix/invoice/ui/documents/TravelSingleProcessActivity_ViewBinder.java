/*
 * Implements ButterKnife's ViewBinder for TravelSingleProcessActivity by passing the target,
 * finder and source into a new TravelSingleProcessActivityUnbinder and returning it.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.ui.common.binding.TravelSingleProcessActivityUnbinder;

public final class TravelSingleProcessActivity_ViewBinder implements ViewBinder<TravelSingleProcessActivity> {
  @Override
  public Unbinder bind(Finder finder, TravelSingleProcessActivity target, Object source) {
    return new TravelSingleProcessActivityUnbinder<>(target, finder, source);
  }
}
