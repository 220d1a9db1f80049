/*
 * Butter Knife binder for SelectBillLadingActivity; bind passes target, finder and source into a
 * new SelectBillLadingActivity_ViewBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.original;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectBillLadingActivity_ViewBinder implements ViewBinder<SelectBillLadingActivity> {
    @Override
    public Unbinder bind(Finder finder, SelectBillLadingActivity target, Object source) {
        return new SelectBillLadingActivity_ViewBinding<>(target, finder, source);
    }
}
