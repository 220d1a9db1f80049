package com.cydenix.invoice.ui.documents;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import app.invoice.client.ui.documents.MailboxDialogUnbinder;

/**
 * Butter Knife binder for MailboxDialog; each call builds a fresh unbinder for the given target
 * and source.
 */
public final class MailboxDialog_ViewBinder implements ViewBinder<MailboxDialog> {
  @Override
  public Unbinder bind(Finder finder, MailboxDialog target, Object source) {
    return new MailboxDialogUnbinder<>(target, finder, source);
  }
}
