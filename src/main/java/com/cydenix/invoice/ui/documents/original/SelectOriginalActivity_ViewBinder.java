/*
 * Butter Knife binder for SelectOriginalActivity; bind hands target, finder and source to a new
 * SelectOriginalActivity_ViewBinding, returned as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.original;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectOriginalActivity_ViewBinder implements ViewBinder<SelectOriginalActivity> {
    @Override
    public Unbinder bind(Finder finder, SelectOriginalActivity target, Object source) {
        return new SelectOriginalActivity_ViewBinding<>(target, finder, source);
    }
}
