/*
 * Binds the views of a SelectReferenceDelegate.ViewHolder by passing the finder, target and source
 * to SelectReferenceViewHolderBinding, and returns that binding as the Unbinder that later
 * releases them.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.main.core.form.document.delegate.SelectReferenceViewHolderBinding;

public final class SelectReferenceDelegate$ViewHolder_ViewBinder implements ViewBinder<SelectReferenceDelegate.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectReferenceDelegate.ViewHolder target, Object source) {
    return new SelectReferenceViewHolderBinding<>(target, finder, source);
  }
}
