/*
 * Butter Knife binder for AssociationDetailsActivity; bind passes target, finder and source into a
 * new AssociationDetailsActivity_ViewBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.association;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssociationDetailsActivity_ViewBinder implements ViewBinder<AssociationDetailsActivity> {
    @Override
    public Unbinder bind(Finder finder, AssociationDetailsActivity target, Object source) {
        return new AssociationDetailsActivity_ViewBinding<>(target, finder, source);
    }
}
