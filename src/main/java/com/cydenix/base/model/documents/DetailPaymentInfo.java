/*
 * Groups a bank account, a list of bill detail items and company information. Each is set and read
 * through plain accessors with no checks or defaults.
 */
package com.cydenix.base.model.documents;

import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.bank.BankCardInfo;

import java.io.Serializable;
import java.util.List;

public class DetailPaymentInfo implements Serializable {
    private BankCardInfo bankAccount;
    private List<BillDetailItemDTO> billDetailItemList;
    private CompanyInfo companyInfo;

    public DetailPaymentInfo() {
    }

    public BankCardInfo getBankAccount() {
        return bankAccount;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object.
     */
    public List<BillDetailItemDTO> getBillDetailItemList() {
        return billDetailItemList;
    }

    public CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    public void setBankAccount(BankCardInfo bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBillDetailItemList(List<BillDetailItemDTO> billDetailItemList) {
        this.billDetailItemList = billDetailItemList;
    }

    public void setCompanyInfo(CompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
    }
}
