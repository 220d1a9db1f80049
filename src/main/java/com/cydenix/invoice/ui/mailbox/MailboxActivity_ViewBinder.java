/*
 * Implements g_2 for MailboxActivity by returning, as its Unbinder, a new MailboxActivityBinder
 * built from the target, finder and source arguments.
 */
package com.cydenix.invoice.ui.mailbox;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import modules.invoice.app.ui.mailbox.MailboxActivityBinder;

public final class MailboxActivity_ViewBinder implements g_2<MailboxActivity> {
    @Override
    public Unbinder a(b_2 finder, MailboxActivity target, Object source) {
        return new MailboxActivityBinder<>(target, finder, source);
    }
}
