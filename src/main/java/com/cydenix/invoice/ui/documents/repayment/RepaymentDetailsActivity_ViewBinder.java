/*
 * Butter Knife binder for RepaymentDetailsActivity; bind passes target, finder and source into a
 * new RepaymentDetailsActivity_ViewBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.repayment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepaymentDetailsActivity_ViewBinder implements ViewBinder<RepaymentDetailsActivity> {
    @Override
    public Unbinder bind(Finder finder, RepaymentDetailsActivity target, Object source) {
        return new RepaymentDetailsActivity_ViewBinding<>(target, finder, source);
    }
}
