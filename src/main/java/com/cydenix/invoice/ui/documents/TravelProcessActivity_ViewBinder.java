/*
 * Implements ButterKnife's ViewBinder for TravelProcessActivity by passing the target, finder and
 * source into a new TravelProcessActivityUnbinder and returning it.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.ui.common.binding.TravelProcessActivityUnbinder;

public final class TravelProcessActivity_ViewBinder implements ViewBinder<TravelProcessActivity> {
  @Override
  public Unbinder bind(Finder finder, TravelProcessActivity target, Object source) {
    return new TravelProcessActivityUnbinder<>(target, finder, source);
  }
}
