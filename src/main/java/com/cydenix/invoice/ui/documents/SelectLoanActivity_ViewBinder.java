/*
 * Implements ButterKnife's ViewBinder for SelectLoanActivity by passing the target, finder and
 * source into a new SelectLoanActivityUnbinder and returning it.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.ui.common.binding.SelectLoanActivityUnbinder;

public final class SelectLoanActivity_ViewBinder implements ViewBinder<SelectLoanActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectLoanActivity target, Object source) {
    return new SelectLoanActivityUnbinder<>(target, finder, source);
  }
}
