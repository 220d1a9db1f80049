package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.documents.BudgetUsedDetailsActivityUnbinder;

/**
 * Butter Knife binder for BudgetUsedDetailsActivity; view lookup and release are handled by the
 * unbinder it returns.
 */
public final class BudgetUsedDetailsActivity_ViewBinder implements ViewBinder<BudgetUsedDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, BudgetUsedDetailsActivity target, Object source) {
    return new BudgetUsedDetailsActivityUnbinder<>(target, finder, source);
  }
}
