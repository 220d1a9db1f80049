package com.cydenix.invoice.ui.invoice.title;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Implements ButterKnife's ViewBinder for CompanyTitleListActivity: bind creates a
 * CompanyTitleListActivity_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
public final class CompanyTitleListActivity_ViewBinder implements ViewBinder<CompanyTitleListActivity> {
  @Override
  public Unbinder bind(Finder finder, CompanyTitleListActivity target, Object source) {
    return new CompanyTitleListActivity_ViewBinding<CompanyTitleListActivity>(target, finder, source);
  }
}
