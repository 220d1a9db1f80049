/*
 * Binds the detail activity's annotated views and clicks by passing the target, the finder and the
 * source to a PayableDetailActivityUnbinder and returning it.
 */
package com.cydenix.invoice.ui.invoice.title;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.client.main.ui.invoice.title.PayableDetailActivityUnbinder;

public final class PayableDetailActivity_ViewBinder implements ViewBinder<PayableDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PayableDetailActivity target, Object source) {
    return new PayableDetailActivityUnbinder<>(target, finder, source);
  }
}
