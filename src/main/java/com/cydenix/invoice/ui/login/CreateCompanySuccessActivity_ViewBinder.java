/*
 * Butter Knife view binder for CreateCompanySuccessActivity: bind creates a
 * CreateCompanySuccessActivityViewBinding from the target, finder and source and returns it as the
 * Unbinder for that activity.
 */
package com.cydenix.invoice.ui.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import common.ui.base.app.binding.CreateCompanySuccessActivityViewBinding;

public final class CreateCompanySuccessActivity_ViewBinder implements ViewBinder<CreateCompanySuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, CreateCompanySuccessActivity target, Object source) {
    return new CreateCompanySuccessActivityViewBinding<>(target, finder, source);
  }
}
