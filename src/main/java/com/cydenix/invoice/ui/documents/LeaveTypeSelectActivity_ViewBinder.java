package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.documents.LeaveTypeSelectActivityUnbinder;

/**
 * Butter Knife binder for LeaveTypeSelectActivity; view lookup and release are handled by the
 * unbinder it returns.
 */
public final class LeaveTypeSelectActivity_ViewBinder implements ViewBinder<LeaveTypeSelectActivity> {
  @Override
  public Unbinder bind(Finder finder, LeaveTypeSelectActivity target, Object source) {
    return new LeaveTypeSelectActivityUnbinder<>(target, finder, source);
  }
}
