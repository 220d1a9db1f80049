/*
 * Butter Knife binder for RepaymentManagementActivity; bind passes target, finder and source into
 * a new RepaymentManagementActivity_ViewBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.repayment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepaymentManagementActivity_ViewBinder implements ViewBinder<RepaymentManagementActivity> {
    @Override
    public Unbinder bind(Finder finder, RepaymentManagementActivity target, Object source) {
        return new RepaymentManagementActivity_ViewBinding<>(target, finder, source);
    }
}
