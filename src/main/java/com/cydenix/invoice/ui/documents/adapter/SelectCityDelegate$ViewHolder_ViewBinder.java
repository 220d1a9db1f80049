/*
 * ButterKnife binder for SelectCityDelegate.ViewHolder: bind builds a CityViewBinder from the
 * target, finder and source and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;

import d.a.Finder;
import d.a.ViewBinder;

import f.d.a.d.h.l2.CityViewBinder;

public final class SelectCityDelegate$ViewHolder_ViewBinder implements ViewBinder<SelectCityDelegate.ViewHolder> {
    public SelectCityDelegate$ViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, SelectCityDelegate.ViewHolder target, Object source) {
        return new CityViewBinder<>(target, finder, source);
    }
}
