/*
 * Implements g_2 for MailOcrHolder by returning, as its Unbinder, a new MailOcrHolderBinder built
 * from the target, finder and source arguments.
 */
package com.cydenix.invoice.ui.mailbox.ocr;

import butterknife.Unbinder;

import d.a.b_2;
import d.a.g_2;

import modules.invoice.app.ui.mailbox.ocr.MailOcrHolderBinder;

public final class MailOcrHolder_ViewBinder implements g_2<MailOcrHolder> {
    @Override
    public Unbinder a(b_2 finder, MailOcrHolder target, Object source) {
        return new MailOcrHolderBinder<>(target, finder, source);
    }
}
