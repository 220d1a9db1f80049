/*
 * Implements ButterKnife's ViewBinder for SendEmailDialog: bind creates a
 * SendEmailDialog_ViewBinding from target, finder and source and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.invoice.detail;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendEmailDialog_ViewBinder implements ViewBinder<SendEmailDialog> {
  @Override
  public Unbinder bind(Finder finder, SendEmailDialog target, Object source) {
    return new SendEmailDialog_ViewBinding<SendEmailDialog>(target, finder, source);
  }
}
