/*
 * Carries the invoice returned after a verify-log deletion to EventBus subscribers.
 */
package com.cydenix.invoice.ui.invoice.verify;

import com.cydenix.base.model.invoice.InvoiceInfo;

public class VerifyEvent {
    public InvoiceInfo invoiceInfo;

    public VerifyEvent(InvoiceInfo invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }
}
