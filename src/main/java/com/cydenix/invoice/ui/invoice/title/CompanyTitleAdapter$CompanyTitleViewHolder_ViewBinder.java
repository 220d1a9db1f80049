/*
 * Implements ButterKnife's ViewBinder for the inner class
 * CompanyTitleAdapter.CompanyTitleViewHolder: bind creates a CompanyTitleViewHolder_ViewBinding
 * from target, finder and source and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.invoice.title;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompanyTitleAdapter$CompanyTitleViewHolder_ViewBinder implements ViewBinder<CompanyTitleAdapter.CompanyTitleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CompanyTitleAdapter.CompanyTitleViewHolder target, Object source) {
    return new CompanyTitleViewHolder_ViewBinding<CompanyTitleAdapter.CompanyTitleViewHolder>(target, finder, source);
  }
}
