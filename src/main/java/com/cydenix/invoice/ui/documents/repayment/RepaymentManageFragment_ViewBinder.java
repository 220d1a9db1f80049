/*
 * Butter Knife binder for RepaymentManageFragment; bind passes target, finder and source into a
 * new RepaymentManageFragment_ViewBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.repayment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepaymentManageFragment_ViewBinder implements ViewBinder<RepaymentManageFragment> {
    @Override
    public Unbinder bind(Finder finder, RepaymentManageFragment target, Object source) {
        return new RepaymentManageFragment_ViewBinding<>(target, finder, source);
    }
}
