/*
 * Supplies the binder for SelectExpensetypeDelegate.ViewHolder: method a builds a new
 * ExpenseViewHolderBinder from the target, finder and source and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import f.d.a.d.h.l2.ExpenseViewHolderBinder;

public final class SelectExpensetypeDelegate$ViewHolder_ViewBinder implements g_2<SelectExpensetypeDelegate.ViewHolder> {
    @Override
    public Unbinder a(b_2 finder, SelectExpensetypeDelegate.ViewHolder target, Object source) {
        return new ExpenseViewHolderBinder<>(target, finder, source);
    }
}
