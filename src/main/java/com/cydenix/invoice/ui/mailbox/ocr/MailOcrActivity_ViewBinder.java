/*
 * Implements g_2 for MailOcrActivity by returning, as its Unbinder, a new MailOcrActivityBinder
 * built from the target, finder and source arguments.
 */
package com.cydenix.invoice.ui.mailbox.ocr;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import modules.invoice.app.ui.mailbox.ocr.MailOcrActivityBinder;

public final class MailOcrActivity_ViewBinder implements g_2<MailOcrActivity> {
    @Override
    public Unbinder a(b_2 finder, MailOcrActivity target, Object source) {
        return new MailOcrActivityBinder<>(target, finder, source);
    }
}
