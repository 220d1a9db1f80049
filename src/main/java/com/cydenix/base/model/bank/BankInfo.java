/*
 * Holds one bank's id, name and bank code; all three can only be read, since nothing in the class
 * sets them.
 */
package com.cydenix.base.model.bank;

import java.io.Serializable;

/**
 * A bank of the bank list.
 */
public class BankInfo implements Serializable {
    private String id;
    private String name;
    private String bankCode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBankCode() {
        return bankCode;
    }
}
