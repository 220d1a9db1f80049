/*
 * Supplies the view binding for SelectAssociatedActivity: a passes target, finder and source
 * straight to a new SelectAssociatedActivityViewBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import e.a.b_2;
import e.a.g_2;

import app.invoice.main.ui.documents.SelectAssociatedActivityViewBinding;

public final class SelectAssociatedActivity_ViewBinder implements g_2<SelectAssociatedActivity> {
  @Override
  public Unbinder a(b_2 finder, SelectAssociatedActivity target, Object source) {
    return new SelectAssociatedActivityViewBinding<>(target, finder, source);
  }
}
