/*
 * Butter Knife binder for CashRepaymentFragment; bind hands target, finder and source to a new
 * CashRepaymentFragment_ViewBinding, returned as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.repayment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashRepaymentFragment_ViewBinder implements ViewBinder<CashRepaymentFragment> {
    @Override
    public Unbinder bind(Finder finder, CashRepaymentFragment target, Object source) {
        return new CashRepaymentFragment_ViewBinding<>(target, finder, source);
    }
}
