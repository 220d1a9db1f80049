/*
 * Totals sent with a save or submit, held as decimal strings, together with a list of budget rows.
 * check() validates only the total amount, returning an int code.
 */
package com.briletec.model.documents.value;

import com.briletec.model.documents.CostBillBudgetBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 各种保存、提交的传入值  比较多的值
 */
@SuppressWarnings("unused")
public class TotalCountValue {
    private String amount;
    private String companyBearAmount;
    private String needPayAmount;
    private String writeOffAmount;
    private List<CostBillBudgetBean> billBudgetBeanList;

    public int check() {
        // A null amount is treated as "0" and returns 1. compareTo ignores scale, so "0.00" also
        // returns 1, while "0.01" returns 0. A non-numeric or empty string makes the BigDecimal
        // constructor throw NumberFormatException, which is not caught here.
        if (new BigDecimal(amount == null ? "0" : amount).compareTo(new BigDecimal("0")) ==0) return 1;
        return 0;
    }

    public String getAmount() {
        return amount;
    }

    public List<CostBillBudgetBean> getBillBudgetBeanList() {
        return billBudgetBeanList;
    }

    public String getCompanyBearAmount() {
        return companyBearAmount;
    }

    public String getNeedPayAmount() {
        return needPayAmount;
    }

    public String getWriteOffAmount() {
        return writeOffAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillBudgetBeanList(List<CostBillBudgetBean> billBudgetBeanList) {
        this.billBudgetBeanList = billBudgetBeanList;
    }

    public void setCompanyBearAmount(String companyBearAmount) {
        this.companyBearAmount = companyBearAmount;
    }

    public void setNeedPayAmount(String needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    public void setWriteOffAmount(String writeOffAmount) {
        this.writeOffAmount = writeOffAmount;
    }
}
