/*
 * Implements g_2 for MeCompanyActivity by returning, as its Unbinder, a new
 * MeCompanyActivityBinder built from the target, finder and source arguments.
 */
package com.cydenix.invoice.ui.me.company;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import modules.invoice.app.ui.me.company.MeCompanyActivityBinder;

public final class MeCompanyActivity_ViewBinder implements g_2<MeCompanyActivity> {
    @Override
    public Unbinder a(b_2 finder, MeCompanyActivity target, Object source) {
        return new MeCompanyActivityBinder<>(target, finder, source);
    }
}
