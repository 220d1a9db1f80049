/*
 * Butter Knife binder for RepaymentAccountActivity; bind passes target, finder and source into a
 * new RepaymentAccountActivity_ViewBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.repayment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepaymentAccountActivity_ViewBinder implements ViewBinder<RepaymentAccountActivity> {
    @Override
    public Unbinder bind(Finder finder, RepaymentAccountActivity target, Object source) {
        return new RepaymentAccountActivity_ViewBinding<>(target, finder, source);
    }
}
