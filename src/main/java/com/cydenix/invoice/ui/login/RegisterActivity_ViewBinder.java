/*
 * Hooks RegisterActivity into ButterKnife: bind passes the target, finder and source to a
 * RegisterActivityUnbinder and returns that instance.
 */
package com.cydenix.invoice.ui.login;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import common.app.core.ui.login.RegisterActivityUnbinder;

public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
    @Override
    public Unbinder bind(Finder finder, final RegisterActivity target, Object source) {
        return new RegisterActivityUnbinder<>(target, finder, source);
    }
}
