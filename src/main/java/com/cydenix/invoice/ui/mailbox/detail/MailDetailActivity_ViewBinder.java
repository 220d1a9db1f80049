/*
 * Implements g_2 for MailDetailActivity by returning, as its Unbinder, a new
 * MailDetailActivityBinder built from the target, finder and source arguments.
 */
package com.cydenix.invoice.ui.mailbox.detail;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import modules.invoice.app.ui.mailbox.detail.MailDetailActivityBinder;

public final class MailDetailActivity_ViewBinder implements g_2<MailDetailActivity> {
    @Override
    public Unbinder a(b_2 finder, MailDetailActivity target, Object source) {
        return new MailDetailActivityBinder<>(target, finder, source);
    }
}
