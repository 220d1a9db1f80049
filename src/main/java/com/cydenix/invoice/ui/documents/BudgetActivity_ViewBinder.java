package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.documents.BudgetActivityUnbinder;

/**
 * Butter Knife binder for BudgetActivity; it supplies the mRecyclerView and ly_search fields that
 * onCreate uses.
 */
public final class BudgetActivity_ViewBinder implements ViewBinder<BudgetActivity> {
  @Override
  public Unbinder bind(Finder finder, BudgetActivity target, Object source) {
    return new BudgetActivityUnbinder<>(target, finder, source);
  }
}
