/*
 * Implements ButterKnife's ViewBinder for OcrResultListActivity: bind creates an
 * OcrResultListActivity_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.cydenix.invoice.ui.invoice.ocr;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OcrResultListActivity_ViewBinder implements ViewBinder<OcrResultListActivity> {
  @Override
  public Unbinder bind(Finder finder, OcrResultListActivity target, Object source) {
    return new OcrResultListActivity_ViewBinding<OcrResultListActivity>(target, finder, source);
  }
}
