/*
 * Butter Knife view binder for CreateCompanyActivity: bind builds a
 * CreateCompanyActivityViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.cydenix.invoice.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import common.ui.base.app.binding.CreateCompanyActivityViewBinding;

public final class CreateCompanyActivity_ViewBinder implements ViewBinder<CreateCompanyActivity> {
  @Override
  public Unbinder bind(Finder finder, CreateCompanyActivity target, Object source) {
    return new CreateCompanyActivityViewBinding<>(target, finder, source);
  }
}
