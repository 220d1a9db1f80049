package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.documents.CheckBoxSelectActivityUnbinder;

/**
 * Butter Knife binder for CheckBoxSelectActivity; view lookup and release are handled by the
 * unbinder it returns.
 */
public final class CheckBoxSelectActivity_ViewBinder implements ViewBinder<CheckBoxSelectActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckBoxSelectActivity target, Object source) {
    return new CheckBoxSelectActivityUnbinder<>(target, finder, source);
  }
}
