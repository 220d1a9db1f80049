/*
 * Implements g_2 for MyInformationActivity by returning, as its Unbinder, a new
 * MyInformationActivityBinder built from the target, finder and source arguments.
 */
package com.cydenix.invoice.ui.me;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import modules.invoice.app.ui.me.MyInformationActivityBinder;

public final class MyInformationActivity_ViewBinder implements g_2<MyInformationActivity> {
    @Override
    public Unbinder a(b_2 finder, MyInformationActivity target, Object source) {
        return new MyInformationActivityBinder<>(target, finder, source);
    }
}
