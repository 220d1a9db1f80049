/*
 * Implements g_2 for SelectCompanyActivity by returning, as its Unbinder, a new
 * SelectCompanyActivityBinder built from the target, finder and source arguments.
 */
package com.cydenix.invoice.ui.login;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import modules.invoice.app.ui.login.SelectCompanyActivityBinder;

public final class SelectCompanyActivity_ViewBinder implements g_2<SelectCompanyActivity> {
    @Override
    public Unbinder a(b_2 finder, SelectCompanyActivity target, Object source) {
        return new SelectCompanyActivityBinder<>(target, finder, source);
    }
}
