/*
 * Holds an InvoiceInfo together with an int index; both are set in the constructor and can be
 * replaced through setters, so a receiver sees whatever values were last set.
 */
package com.cydenix.invoice.ui.invoice;

import com.cydenix.base.model.invoice.InvoiceInfo;

public class InvoiceCorrectionEvent {
    private InvoiceInfo invoiceInfo;
    private int index;

    public InvoiceCorrectionEvent(InvoiceInfo invoiceInfo, int index) {
        this.invoiceInfo = invoiceInfo;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public InvoiceInfo getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setInvoiceInfo(InvoiceInfo invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }
}
