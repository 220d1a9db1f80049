/*
 * Implements g_2 for MainActivity by returning, as its Unbinder, a new MainActivityBinder built
 * from the target, finder and source arguments.
 */
package com.cydenix.invoice.ui.main;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import modules.invoice.app.ui.main.MainActivityBinder;

public final class MainActivity_ViewBinder implements g_2<MainActivity> {
    @Override
    public Unbinder a(b_2 finder, MainActivity target, Object source) {
        return new MainActivityBinder<>(target, finder, source);
    }
}
