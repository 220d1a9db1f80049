/*
 * Supplies the ButterKnife binder for ConnectDelegate.ViewHolder by returning a
 * ConnectViewUnbinder built from the target holder, the finder and the source object.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import modules.approval.app.ui.documents.adapter.ConnectViewUnbinder;

public final class ConnectDelegate$ViewHolder_ViewBinder implements ViewBinder<ConnectDelegate.ViewHolder> {
  @Override public Unbinder bind(Finder finder, ConnectDelegate.ViewHolder target, Object source) {
    return new ConnectViewUnbinder<>(target, finder, source);
  }
}
