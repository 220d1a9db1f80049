/*
 * Supplies ButterKnife's binder for DocumentRecordsDelegate.ViewHolder: bind passes the target,
 * finder and source to a new RecordsViewUnbinder and returns it as that holder's Unbinder.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import modules.invoice.app.ui.documents.delegate.RecordsViewUnbinder;

public final class DocumentRecordsDelegate$ViewHolder_ViewBinder implements ViewBinder<DocumentRecordsDelegate.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DocumentRecordsDelegate.ViewHolder target,
      Object source) {
    return new RecordsViewUnbinder<>(target, finder, source);
  }
}
