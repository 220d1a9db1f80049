/*
 * Implements ButterKnife's ViewBinder for SearchFilterView: bind creates a
 * SearchFilterView_ViewBinding from target, finder and source and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.invoice.clip;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchFilterView_ViewBinder implements ViewBinder<SearchFilterView> {
  @Override
  public Unbinder bind(Finder finder, SearchFilterView target, Object source) {
    return new SearchFilterView_ViewBinding<SearchFilterView>(target, finder, source);
  }
}
