/*
 * Butter Knife binder for ReceiveAccountActivity; bind hands target, finder and source to a new
 * ReceiveAccountActivity_ViewBinding, returned as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.repayment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiveAccountActivity_ViewBinder implements ViewBinder<ReceiveAccountActivity> {
    @Override
    public Unbinder bind(Finder finder, ReceiveAccountActivity target, Object source) {
        return new ReceiveAccountActivity_ViewBinding<>(target, finder, source);
    }
}
