/*
 * Implements ButterKnife's ViewBinder for RadioSelectActivity: bind passes the target, finder and
 * source to RadioSelectActivityUnbinder and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.documents.RadioSelectActivityUnbinder;

public final class RadioSelectActivity_ViewBinder implements ViewBinder<RadioSelectActivity> {
  @Override
  public Unbinder bind(Finder finder, RadioSelectActivity target, Object source) {
    return new RadioSelectActivityUnbinder<>(target, finder, source);
  }
}
