/*
 * Gives Butter Knife a binder for CommonWebViewActivity that hands the work to a new
 * CommonWebViewActivity_ViewBinding on each bind call.
 */
package com.cydenix.invoice.ui.common;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import common.core.CommonWebViewActivity_ViewBinding;

public final class CommonWebViewActivity_ViewBinder implements ViewBinder<CommonWebViewActivity> {
    @Override
    public Unbinder bind(Finder finder, CommonWebViewActivity target, Object source) {
        // The returned Unbinder is what the caller keeps so it can release these bindings later.
        return new CommonWebViewActivity_ViewBinding<>(target, finder, source);
    }
}
