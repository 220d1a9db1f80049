/*
 * Implements g_2 for PushSetingActivity by returning, as its Unbinder, a new
 * PushSettingActivityBinder built from the target, finder and source arguments.
 */
package com.cydenix.invoice.ui.me;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import modules.invoice.app.ui.me.PushSettingActivityBinder;

public final class PushSetingActivity_ViewBinder implements g_2<PushSetingActivity> {
    @Override
    public Unbinder a(b_2 finder, PushSetingActivity target, Object source) {
        return new PushSettingActivityBinder<>(target, finder, source);
    }
}
