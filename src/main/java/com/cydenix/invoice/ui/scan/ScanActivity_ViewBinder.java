/*
 * Supplies the Butter Knife ViewBinder for ScanActivity: bind passes target, finder and source to
 * a ScanActivityBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.scan;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import internal.invoice.app.ui.scan.ScanActivityBinding;

/**
 * The returned binding is the Unbinder the caller keeps to release the views bound for this
 * activity.
 */
public final class ScanActivity_ViewBinder implements ViewBinder<ScanActivity> {
  @Override
  public Unbinder bind(Finder finder, ScanActivity target, Object source) {
    return new ScanActivityBinding<>(target, finder, source);
  }
}
