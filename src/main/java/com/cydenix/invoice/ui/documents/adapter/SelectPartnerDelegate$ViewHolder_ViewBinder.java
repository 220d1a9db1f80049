/*
 * Supplies the binding entry for SelectPartnerDelegate.ViewHolder: method a passes the finder,
 * target holder and source to a new PartnerViewHolderUnbinder and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.adapter;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import shared.invoice.core.form.helper.delegate.PartnerViewHolderUnbinder;

public final class SelectPartnerDelegate$ViewHolder_ViewBinder implements g_2<SelectPartnerDelegate.ViewHolder> {

    @Override
    public Unbinder a(b_2 finder, SelectPartnerDelegate.ViewHolder target, Object source) {
        return new PartnerViewHolderUnbinder<>(target, finder, source);
    }
}
