/*
 * Supplies the ButterKnife view binder for InputDelegate.ViewHolder, passing target, finder and
 * source to an InputViewHolderBinding, which serves as the Unbinder returned to the caller.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import core.app.base.ui.documents.delegate.InputViewHolderBinding;

public final class InputDelegate$ViewHolder_ViewBinder implements ViewBinder<InputDelegate.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final InputDelegate.ViewHolder target, Object source) {
    return new InputViewHolderBinding<>(target, finder, source);
  }
}
