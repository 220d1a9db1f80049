/*
 * Butter Knife binder for NewSelectAssociatedActivity; bind passes target, finder and source into
 * a new NewSelectAssociatedActivity_ViewBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.associated;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewSelectAssociatedActivity_ViewBinder implements ViewBinder<NewSelectAssociatedActivity> {
    @Override
    public Unbinder bind(Finder finder, NewSelectAssociatedActivity target, Object source) {
        return new NewSelectAssociatedActivity_ViewBinding<>(target, finder, source);
    }
}
