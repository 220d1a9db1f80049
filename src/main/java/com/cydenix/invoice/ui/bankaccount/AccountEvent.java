/*
 * Event posted to signal that bank accounts changed, with an optional change type and the card
 * involved.
 */
package com.cydenix.invoice.ui.bankaccount;

import com.cydenix.base.model.bank.BankCardInfo;

public class AccountEvent {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_DELETE = 2;
    public int type;
    public BankCardInfo bankCardInfo;

    public AccountEvent() {
    }

    public AccountEvent(int type, BankCardInfo bankCardInfo) {
        this.type = type;
        this.bankCardInfo = bankCardInfo;
    }
}
