/*
 * Gives CutsomTemplateActivity its Unbinder: method a wraps target, finder and source in a new
 * CustomTemplateActivityBinding and returns it.
 */
package com.cydenix.invoice.ui.template;

import butterknife.Unbinder;

import base.app.core.ui.template.CustomTemplateActivityBinding;
import e.a.b_2;
import e.a.g_2;

public final class CutsomTemplateActivity_ViewBinder implements g_2<CutsomTemplateActivity> {
    @Override
    public Unbinder a(b_2 finder, CutsomTemplateActivity target, Object source) {
        return new CustomTemplateActivityBinding<>(target, finder, source);
    }
}
