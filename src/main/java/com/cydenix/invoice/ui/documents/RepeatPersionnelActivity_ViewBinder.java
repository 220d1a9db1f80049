/*
 * Implements ButterKnife's ViewBinder for RepeatPersionnelActivity by passing the target, finder
 * and source into a new RepeatPersionnelActivityUnbinder and returning it.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.ui.common.binding.RepeatPersionnelActivityUnbinder;

public final class RepeatPersionnelActivity_ViewBinder implements ViewBinder<RepeatPersionnelActivity> {
  @Override
  public Unbinder bind(Finder finder, RepeatPersionnelActivity target, Object source) {
    return new RepeatPersionnelActivityUnbinder<>(target, finder, source);
  }
}
