/*
 * Butter Knife view binder for CompanyAdapter's row holder: bind passes the target, finder and
 * source to CompanyViewHolderViewBinding and returns that binding as the Unbinder.
 */
package com.cydenix.invoice.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import common.ui.base.app.binding.CompanyViewHolderViewBinding;

public final class CompanyAdapter$CompanyViewHolder_ViewBinder implements ViewBinder<CompanyAdapter.CompanyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CompanyAdapter.CompanyViewHolder target, Object source) {
    return new CompanyViewHolderViewBinding<>(target, finder, source);
  }
}
