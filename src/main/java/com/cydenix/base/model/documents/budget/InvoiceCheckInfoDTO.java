/*
 * Pairs a tip message with the invoice it refers to, as an entry of BillCheckInfoDTO's invoice
 * check list; both fields are plain strings.
 */
package com.cydenix.base.model.documents.budget;

import java.io.Serializable;

public class InvoiceCheckInfoDTO implements Serializable{
    private String tips;
    private String invoiceId;

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getTips() {
        return tips;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
