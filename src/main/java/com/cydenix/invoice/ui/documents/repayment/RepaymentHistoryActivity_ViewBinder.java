/*
 * Butter Knife binder for RepaymentHistoryActivity; bind passes target, finder and source into a
 * new RepaymentHistoryActivity_ViewBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.repayment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepaymentHistoryActivity_ViewBinder implements ViewBinder<RepaymentHistoryActivity> {
    @Override
    public Unbinder bind(Finder finder, RepaymentHistoryActivity target, Object source) {
        return new RepaymentHistoryActivity_ViewBinding<>(target, finder, source);
    }
}
