/*
 * Implements g_2 for AddMailboxActivity by returning, as its Unbinder, a new
 * AddMailboxActivityBinder built from the target, finder and source arguments.
 */
package com.cydenix.invoice.ui.mailbox;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import modules.invoice.app.ui.mailbox.AddMailboxActivityBinder;

public final class AddMailboxActivity_ViewBinder implements g_2<AddMailboxActivity> {
    @Override
    public Unbinder a(b_2 finder, AddMailboxActivity target, Object source) {
        return new AddMailboxActivityBinder<>(target, finder, source);
    }
}
