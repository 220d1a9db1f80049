/*
 * Butter Knife binder for AssociationListActivity; bind passes target, finder and source into a
 * new AssociationListActivity_ViewBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents.association;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssociationListActivity_ViewBinder implements ViewBinder<AssociationListActivity> {
    @Override
    public Unbinder bind(Finder finder, AssociationListActivity target, Object source) {
        return new AssociationListActivity_ViewBinding<>(target, finder, source);
    }
}
