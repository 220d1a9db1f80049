package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.documents.DocumentsDisagreeActivityUnbinder;

/**
 * Butter Knife binder for DocumentsDisagreeActivity; view lookup and release are handled by the
 * unbinder it returns.
 */
public final class DocumentsDisagreeActivity_ViewBinder implements ViewBinder<DocumentsDisagreeActivity> {
  @Override
  public Unbinder bind(Finder finder, DocumentsDisagreeActivity target, Object source) {
    return new DocumentsDisagreeActivityUnbinder<>(target, finder, source);
  }
}
