/*
 * Supplies the ButterKnife binder for AutoCodeDelegate.ViewHolder by returning an ItemViewUnbinder
 * built from the target holder, the finder and the source object.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import modules.approval.app.ui.documents.adapter.ItemViewUnbinder;

public final class AutoCodeDelegate$ViewHolder_ViewBinder implements ViewBinder<AutoCodeDelegate.ViewHolder> {
  @Override public Unbinder bind(Finder finder, AutoCodeDelegate.ViewHolder target, Object source) {
    return new ItemViewUnbinder<>(target, finder, source);
  }
}
