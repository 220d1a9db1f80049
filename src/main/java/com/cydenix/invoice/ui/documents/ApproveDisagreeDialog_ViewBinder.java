/*
 * Lets ButterKnife bind ApproveDisagreeDialog: bind passes the target, finder and source to
 * ApproveDisagreeDialogUnbinder and returns that object to the caller as the Unbinder.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.documents.ApproveDisagreeDialogUnbinder;

public final class ApproveDisagreeDialog_ViewBinder implements ViewBinder<ApproveDisagreeDialog> {
  @Override
  public Unbinder bind(Finder finder, ApproveDisagreeDialog target, Object source) {
    return new ApproveDisagreeDialogUnbinder<>(target, finder, source);
  }
}
