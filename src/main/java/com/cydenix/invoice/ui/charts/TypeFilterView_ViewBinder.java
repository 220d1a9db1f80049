/*
 * Implements g_2 for TypeFilterView by returning a ViewUnbinder built from the target, the b_2
 * finder and the source object.
 */
package com.cydenix.invoice.ui.charts;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import app.main.module.ui.chart.ViewUnbinder;

public final class TypeFilterView_ViewBinder implements g_2<TypeFilterView> {

    @Override
    public Unbinder a(b_2 finder, TypeFilterView target,
                      Object source) {
        return new ViewUnbinder<>(target, finder, source);
    }

}
