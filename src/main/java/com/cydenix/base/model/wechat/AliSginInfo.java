package com.cydenix.base.model.wechat;

import java.io.Serializable;

/**
 * The address of the Alipay invoice page.
 */
public class AliSginInfo implements Serializable {
    /**
     * Read only; no setter.
     */
    private String invoiceUrl;

    public String getInvoiceUrl() {
        return invoiceUrl;
    }
}
