/*
 * Holds the totals of an expense document as decimal strings (amount, company-borne, payable and
 * written-off sums, with original-currency counterparts) plus a list of budget entries. check
 * looks only at amount and converts it to BigDecimal, so a value such as "0.00" counts as zero.
 */
package com.cydenix.base.model.documents.value;

import com.cydenix.base.model.documents.CostBillBudgetBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 总金额
 */
public class TotalCountValue {

    /**
     * amount : 0.00
     * companyBearAmount : 0.00
     * originalCompanyBearAmount : 0.00
     * originalNeedPayAmount : 4180.00
     * writeOffAmount : 0.00
     */

    private String amount;
    /**
     * Every amount here is a String, and check is the only place in this class that parses one, so
     * the other amounts are never validated by it.
     */
    private String companyBearAmount;
    private String originalCompanyBearAmount;
    private String originalNeedPayAmount;
    private String writeOffAmount;
    private String originalCurrencyAmount;
    private String originalWriteOffAmount;
    private String needPayAmount;
    /**
     * Budget entries tied to these totals; the getter returns the stored list itself, which is
     * null until set.
     */
    private List<CostBillBudgetBean> billBudgetBeanList;

    public int check() {
        // A null amount is treated as "0" and gives 1. compareTo ignores scale, so "0.00" and "0"
        // both give 1, while "4180.00" gives 0. An empty or non-numeric string makes the
        // BigDecimal constructor throw NumberFormatException, which is not caught here.
        if (new BigDecimal(amount == null ? "0" : amount).compareTo(new BigDecimal("0")) == 0) {
            return 1;
        } else {
            return 0;
        }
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

    public String getOriginalCompanyBearAmount() {
        return originalCompanyBearAmount;
    }

    public String getOriginalCurrencyAmount() {
        return originalCurrencyAmount;
    }

    public String getOriginalNeedPayAmount() {
        return originalNeedPayAmount;
    }

    public String getOriginalWriteOffAmount() {
        return originalWriteOffAmount;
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

    public void setOriginalCompanyBearAmount(String originalCompanyBearAmount) {
        this.originalCompanyBearAmount = originalCompanyBearAmount;
    }

    public void setOriginalCurrencyAmount(String originalCurrencyAmount) {
        this.originalCurrencyAmount = originalCurrencyAmount;
    }

    public void setOriginalNeedPayAmount(String originalNeedPayAmount) {
        this.originalNeedPayAmount = originalNeedPayAmount;
    }

    public void setOriginalWriteOffAmount(String originalWriteOffAmount) {
        this.originalWriteOffAmount = originalWriteOffAmount;
    }

    public void setWriteOffAmount(String writeOffAmount) {
        this.writeOffAmount = writeOffAmount;
    }
}
