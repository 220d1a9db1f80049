/*
 * Butter Knife binder for ApplicationMattersActivity whose bind call builds a new
 * ApplicationMattersActivity_ViewBinding from the target, finder and source, returned as its
 * Unbinder.
 */
package com.cydenix.invoice.ui.documents.associated;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 申请事项
 */
public final class ApplicationMattersActivity_ViewBinder implements ViewBinder<ApplicationMattersActivity> {
    @Override
    public Unbinder bind(Finder finder, ApplicationMattersActivity target, Object source) {
        return new ApplicationMattersActivity_ViewBinding<>(target, finder, source);
    }
}
