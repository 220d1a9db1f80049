/*
 * Implements ButterKnife's ViewBinder for SelectDataTypeActivity by passing the target, finder and
 * source into a new SelectDataTypeActivityUnbinder and returning it.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.ui.common.binding.SelectDataTypeActivityUnbinder;

public final class SelectDataTypeActivity_ViewBinder implements ViewBinder<SelectDataTypeActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectDataTypeActivity target, Object source) {
    return new SelectDataTypeActivityUnbinder<>(target, finder, source);
  }
}
