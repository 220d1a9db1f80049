package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.documents.EnterApproveActivityUnbinder;

/**
 * Butter Knife binder for EnterApproveActivity; all view binding work is delegated to the matching
 * unbinder class.
 */
public final class EnterApproveActivity_ViewBinder implements ViewBinder<EnterApproveActivity> {
  @Override
  public Unbinder bind(Finder finder, EnterApproveActivity target, Object source) {
    return new EnterApproveActivityUnbinder<>(target, finder, source);
  }
}
