package com.cydenix.invoice.ui.invoice.title;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Implements ButterKnife's ViewBinder for CompanyTitleFragment: bind creates a
 * CompanyTitleFragment_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
public final class CompanyTitleFragment_ViewBinder implements ViewBinder<CompanyTitleFragment> {
  @Override
  public Unbinder bind(Finder finder, CompanyTitleFragment target, Object source) {
    return new CompanyTitleFragment_ViewBinding<CompanyTitleFragment>(target, finder, source);
  }
}
