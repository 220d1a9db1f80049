package com.cydenix.base.model.wechat;

import java.io.Serializable;

/**
 * The signed Alipay authorisation URL the server hands out for the invoice import.
 */
public class AliSginInfo implements Serializable {
    private String invoiceUrl;

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }
}
