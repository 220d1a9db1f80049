package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.documents.ExpenseAccountActivityUnbinder;

/**
 * Butter Knife binder for ExpenseAccountActivity; view lookup and release are handled by the
 * unbinder it returns.
 */
public final class ExpenseAccountActivity_ViewBinder implements ViewBinder<ExpenseAccountActivity> {
  @Override
  public Unbinder bind(Finder finder, ExpenseAccountActivity target, Object source) {
    return new ExpenseAccountActivityUnbinder<>(target, finder, source);
  }
}
