/*
 * Supplies the ButterKnife binder for CostDetailsHeaderDelegate.ViewHolder by returning a
 * HeaderViewUnbinder built from the target holder, the finder and the source object.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import modules.approval.app.ui.documents.adapter.HeaderViewUnbinder;

public final class CostDetailsHeaderDelegate$ViewHolder_ViewBinder implements ViewBinder<CostDetailsHeaderDelegate.ViewHolder> {
  @Override public Unbinder bind(Finder finder, CostDetailsHeaderDelegate.ViewHolder target, Object source) {
    return new HeaderViewUnbinder<>(target, finder, source);
  }
}
