/*
 * Supplies the Butter Knife ViewBinder for ScanResultActivity: bind passes target, finder and
 * source to a ScanResultActivityBinding and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.scan;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import internal.invoice.app.ui.scan.ScanResultActivityBinding;

public final class ScanResultActivity_ViewBinder implements ViewBinder<ScanResultActivity> {
  @Override
  public Unbinder bind(Finder finder, ScanResultActivity target, Object source) {
    return new ScanResultActivityBinding<>(target, finder, source);
  }
}
