/*
 * Carries a picked BankInfo and the picker's integer type through EventBus to the page that
 * listens for it.
 */
package com.cydenix.invoice.ui.bankaccount;

import com.cydenix.base.model.bank.BankInfo;

public class BankInfoEvent {

    public static final int TYPE_SELECT = 1;
    public static final int TYPE_ADD = 2;

    public int type;
    public BankInfo bankInfo;
    public BankInfoEvent(int type, BankInfo bankInfo) {
     this.type = type;
     this.bankInfo = bankInfo;
    }
}
