package com.cydenix.base.model;

import java.io.Serializable;

/**
 * A signed request to fetch invoices from a card package: the uuid to poll with.
 */
public class SignInvoiceInfo implements Serializable {
    /**
     * Null until set; this class offers no setter.
     */
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
