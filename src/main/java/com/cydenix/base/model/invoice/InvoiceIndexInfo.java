/*
 * Serializable wrapper that carries one list of InvoiceInfo under the name invoiceVos. The list is
 * stored and returned by reference, with no copying or null check.
 */
package com.cydenix.base.model.invoice;

import java.io.Serializable;
import java.util.List;

/**
 * describe:invoiceVos 数据 bean
 */

public class InvoiceIndexInfo implements Serializable {
    private    List<InvoiceInfo>    invoiceVos;

    public List<InvoiceInfo> getInvoiceVos() {
        return invoiceVos;
    }

    public void setInvoiceVos(List<InvoiceInfo> invoiceVos) {
        this.invoiceVos = invoiceVos;
    }
}
