/*
 * Implements ButterKnife's ViewBinder for SortFilterView: bind creates a
 * SortFilterView_ViewBinding from target, finder and source and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.invoice.clip;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SortFilterView_ViewBinder implements ViewBinder<SortFilterView> {
  @Override
  public Unbinder bind(Finder finder, SortFilterView target, Object source) {
    return new SortFilterView_ViewBinding<SortFilterView>(target, finder, source);
  }
}
