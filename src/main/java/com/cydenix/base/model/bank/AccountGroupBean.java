package com.cydenix.base.model.bank;

import java.io.Serializable;
import java.util.List;

/**
 * A group of bank accounts (list and state of the account picker).
 */
public class AccountGroupBean implements Serializable {
    private String name;
    private List<BankCardInfo> bankAccountList;
    /**
     * The only field with a setter; name and accounts are read only.
     */
    private boolean open;
    /**
     * Transient, so a copy made by serializing, as Util.deepCopy does, comes back with adapter
     * null.
     */
    public transient Object adapter;

    public String getName() {
        return name;
    }

    public List<BankCardInfo> getBankAccountList() {
        return bankAccountList;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
