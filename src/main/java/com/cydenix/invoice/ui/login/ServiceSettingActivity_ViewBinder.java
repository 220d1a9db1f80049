/*
 * Implements g_2 for ServiceSettingActivity by returning, as its Unbinder, a new
 * ServiceSettingActivityBinder built from the target, finder and source arguments.
 */
package com.cydenix.invoice.ui.login;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import modules.invoice.app.ui.login.ServiceSettingActivityBinder;

public final class ServiceSettingActivity_ViewBinder implements g_2<ServiceSettingActivity> {
    @Override
    public Unbinder a(b_2 finder, ServiceSettingActivity target, Object source) {
        return new ServiceSettingActivityBinder<>(target, finder, source);
    }
}
