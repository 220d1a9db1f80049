/*
 * Butter Knife view binder for MailBoxLoader's row holder: bind passes the holder, finder and
 * source to a new MailBoxViewHolderUnbinder and returns it as the Unbinder.
 */
package com.cydenix.invoice.ui.mailbox;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import lib.invoice.app.ui.mailbox.MailBoxViewHolderUnbinder;

public final class MailBoxLoader$MailBoxViewHolder_ViewBinder implements ViewBinder<MailBoxLoader.MailBoxViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MailBoxLoader.MailBoxViewHolder target, Object source) {
    return new MailBoxViewHolderUnbinder<>(target, finder, source);
  }
}
