/*
 * ButterKnife binder for SelectCheckBoxDelegate.ViewHolder: bind passes the target holder, the
 * finder and the source to a new CheckBoxViewBinder and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;

import d.a.Finder;
import d.a.ViewBinder;

import f.d.a.d.h.l2.CheckBoxViewBinder;

public final class SelectCheckBoxDelegate$ViewHolder_ViewBinder implements ViewBinder<SelectCheckBoxDelegate.ViewHolder> {
    public SelectCheckBoxDelegate$ViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, SelectCheckBoxDelegate.ViewHolder target, Object source) {
        return new CheckBoxViewBinder<>(target, finder, source);
    }
}
