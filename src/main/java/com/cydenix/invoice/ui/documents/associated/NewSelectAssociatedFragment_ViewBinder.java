/*
 * Butter Knife binder for NewSelectAssociatedFragment; bind passes target, finder and source into
 * a new NewSelectAssociatedFragment_ViewBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.associated;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewSelectAssociatedFragment_ViewBinder implements ViewBinder<NewSelectAssociatedFragment> {
    @Override
    public Unbinder bind(Finder finder, NewSelectAssociatedFragment target, Object source) {
        return new NewSelectAssociatedFragment_ViewBinding<>(target, finder, source);
    }
}
