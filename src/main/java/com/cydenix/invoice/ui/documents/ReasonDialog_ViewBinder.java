/*
 * ButterKnife ViewBinder for ReasonDialog: bind constructs a ReasonDialogUnbinder from target,
 * finder and source and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.documents.ReasonDialogUnbinder;

public final class ReasonDialog_ViewBinder implements ViewBinder<ReasonDialog> {
  @Override
  public Unbinder bind(Finder finder, ReasonDialog target, Object source) {
    return new ReasonDialogUnbinder<>(target, finder, source);
  }
}
