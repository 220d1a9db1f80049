/*
 * Connects this package's BNSearchView to ButterKnife's ViewBinder lookup; each bind call returns
 * a new SearchViewUnbinder built from target, finder and source.
 */
package com.cydenix.invoice.widget.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.ui.widget.search.SearchViewUnbinder;

public final class BNSearchView_ViewBinder implements ViewBinder<BNSearchView> {


    @Override
    public Unbinder bind(Finder finder, BNSearchView target, Object source) {

        return new SearchViewUnbinder<>(target, finder, source);
    }
}
