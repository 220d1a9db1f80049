/*
 * Implements g_2 for MailboxListActivity by returning, as its Unbinder, a new
 * MailboxListActivityBinder built from the target, finder and source arguments.
 */
package com.cydenix.invoice.ui.mailbox;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import modules.invoice.app.ui.mailbox.MailboxListActivityBinder;

public final class MailboxListActivity_ViewBinder implements g_2<MailboxListActivity> {
    @Override
    public Unbinder a(b_2 finder, MailboxListActivity target, Object source) {
        return new MailboxListActivityBinder<>(target, finder, source);
    }
}
