/*
 * Implements ButterKnife's ViewBinder for SelectAttachmentActivity by passing the target, finder
 * and source into a new SelectAttachmentActivityUnbinder and returning it.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.ui.common.binding.SelectAttachmentActivityUnbinder;

public final class SelectAttachmentActivity_ViewBinder implements ViewBinder<SelectAttachmentActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectAttachmentActivity target, Object source) {
    return new SelectAttachmentActivityUnbinder<>(target, finder, source);
  }
}
