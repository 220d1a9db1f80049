/*
 * Implements ButterKnife's ViewBinder for SignaturePadActivity by passing the target, finder and
 * source into a new SignaturePadActivityUnbinder and returning it.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.ui.common.binding.SignaturePadActivityUnbinder;

public final class SignaturePadActivity_ViewBinder implements ViewBinder<SignaturePadActivity> {
  @Override
  public Unbinder bind(Finder finder, SignaturePadActivity target, Object source) {
    return new SignaturePadActivityUnbinder<>(target, finder, source);
  }
}
