/*
 * Carries a payee's bank account, opening bank and name, plus a user number, set through setters
 * and printed by toString.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;

/**
 * Payee bank details; userNo is an int, so a missing JSON value reads as 0, not null.
 */
public class PayeeInfo implements Serializable {
//     "bankAccount": "string",//银行账户
//        "openBank": "string",//开户行
//        "payeeName": "string",//收款人
//        "userNo": 0

    private String bankAccount;
    private String openBank;
    private String payeeName;
    private int userNo;

    public String getBankAccount() {
        return bankAccount;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public int getUserNo() {
        return userNo;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    /**
     * Prints every field in full, the account number and payee name included. Strings are quoted,
     * so a null name shows as payeeName='null'. userNo prints bare, for example userNo=0 when it
     * is unset.
     */
    @Override
    public String toString() {
        return "PayeeInfo{" +
                "bankAccount='" + bankAccount + '\'' +
                ", openBank='" + openBank + '\'' +
                ", payeeName='" + payeeName + '\'' +
                ", userNo=" + userNo +
                '}';
    }
}
