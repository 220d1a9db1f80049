/*
 * An event object that wraps a list of InvoiceInfo; the constructor keeps the given list reference
 * as is, and toString prints it as "list".
 */
package com.cydenix.invoice.ui.remembercost;

import com.cydenix.base.model.invoice.InvoiceInfo;

import java.util.List;

/**
 * Description:携带发票列表的事件
 */
public class InvoiceChangeEvent {

    public List<InvoiceInfo> invoiceList;

    public InvoiceChangeEvent(List<InvoiceInfo> list) {
        this.invoiceList = list;
    }

    @Override
    public String toString() {
        return "InvoiceChangeEvent{" +
                "list=" + invoiceList +
                '}';
    }
}
