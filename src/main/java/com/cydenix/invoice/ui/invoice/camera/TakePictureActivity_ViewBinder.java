/*
 * Implements ButterKnife's ViewBinder for TakePictureActivity: bind creates a
 * TakePictureActivity_ViewBinding from target, finder and source and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.invoice.camera;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TakePictureActivity_ViewBinder implements ViewBinder<TakePictureActivity> {
  @Override
  public Unbinder bind(Finder finder, TakePictureActivity target, Object source) {
    return new TakePictureActivity_ViewBinding<TakePictureActivity>(target, finder, source);
  }
}
