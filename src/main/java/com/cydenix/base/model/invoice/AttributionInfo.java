/*
 * Serializable bean of six int values: invoice bill category id, owner id, report amount, flag,
 * link order number and customize remark. Each has a plain getter and setter, every value defaults
 * to 0 when unset, and nothing validates or relates them.
 */
package com.cydenix.base.model.invoice;

import java.io.Serializable;

/**
 * describe:归属于 bean
 */

public class AttributionInfo implements Serializable {
    /**
     * reportAmount is an int, so it carries whole numbers only. linkOrderNo and customizeRemark
     * are ints too, so they hold numbers, not text.
     */
    private    int         invoiceBillCategoryId;   private    int   ownerId;         private   int    reportAmount;
    private     int         flag;                    private     int   linkOrderNo;     private   int    customizeRemark;

    public int getCustomizeRemark() {
        return customizeRemark;
    }

    public int getFlag() {
        return flag;
    }

    public int getInvoiceBillCategoryId() {
        return invoiceBillCategoryId;
    }

    public int getLinkOrderNo() {
        return linkOrderNo;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public int getReportAmount() {
        return reportAmount;
    }

    public void setCustomizeRemark(int customizeRemark) {
        this.customizeRemark = customizeRemark;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setInvoiceBillCategoryId(int invoiceBillCategoryId) {
        this.invoiceBillCategoryId = invoiceBillCategoryId;
    }

    public void setLinkOrderNo(int linkOrderNo) {
        this.linkOrderNo = linkOrderNo;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setReportAmount(int reportAmount) {
        this.reportAmount = reportAmount;
    }
}
