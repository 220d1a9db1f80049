/*
 * Hooks LoginActivity into ButterKnife: bind hands the target, finder and source to a
 * LoginActivityUnbinder and returns it.
 */
package com.cydenix.invoice.ui.login;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import common.app.core.ui.login.LoginActivityUnbinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
    @Override
    public Unbinder bind(Finder finder, LoginActivity target, Object source) {
        return new LoginActivityUnbinder<>(target, finder, source);
    }
}
