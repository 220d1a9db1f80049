/*
 * Implements ButterKnife's ViewBinder for RepeatDocumentsActivity by passing the target, finder
 * and source into a new RepeatDocumentsActivityUnbinder and returning it.
 */
package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.ui.common.binding.RepeatDocumentsActivityUnbinder;

public final class RepeatDocumentsActivity_ViewBinder implements ViewBinder<RepeatDocumentsActivity> {
  @Override
  public Unbinder bind(Finder finder, RepeatDocumentsActivity target, Object source) {
    return new RepeatDocumentsActivityUnbinder<>(target, finder, source);
  }
}
