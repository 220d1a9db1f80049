/*
 * Butter Knife binder for RepaymentActivity; bind passes target, finder and source into a new
 * RepaymentActivity_ViewBinding, returned as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.repayment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepaymentActivity_ViewBinder implements ViewBinder<RepaymentActivity> {
    @Override
    public Unbinder bind(Finder finder, RepaymentActivity target, Object source) {
        return new RepaymentActivity_ViewBinding<>(target, finder, source);
    }
}
