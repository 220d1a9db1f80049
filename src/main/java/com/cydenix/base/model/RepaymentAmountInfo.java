/*
 * Holds repayment figures for display as strings. Each amount is paired with a color string, plus
 * a total with no color. Nothing here computes or checks the values; for example, totalAmount is
 * not derived from the other three.
 */
package com.cydenix.base.model;

import java.io.Serializable;

public class RepaymentAmountInfo implements Serializable {

    /**
     * Amounts and colors are text, so callers format and parse them; every field starts null.
     */
    private String outstandingAmount;
    private String outstandingAmountColor;
    private String repaidAmount;
    private String repaidAmountColor;
    private String repaymentAmount;
    private String repaymentAmountColor;
    /**
     * totalAmount is the only amount without a matching color field.
     */
    private String totalAmount;

    public String getOutstandingAmount() {
        return outstandingAmount;
    }

    public String getOutstandingAmountColor() {
        return outstandingAmountColor;
    }

    public String getRepaidAmount() {
        return repaidAmount;
    }

    public String getRepaidAmountColor() {
        return repaidAmountColor;
    }

    public String getRepaymentAmount() {
        return repaymentAmount;
    }

    public String getRepaymentAmountColor() {
        return repaymentAmountColor;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setOutstandingAmount(String outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public void setOutstandingAmountColor(String outstandingAmountColor) {
        this.outstandingAmountColor = outstandingAmountColor;
    }

    public void setRepaidAmount(String repaidAmount) {
        this.repaidAmount = repaidAmount;
    }

    public void setRepaidAmountColor(String repaidAmountColor) {
        this.repaidAmountColor = repaidAmountColor;
    }

    public void setRepaymentAmount(String repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public void setRepaymentAmountColor(String repaymentAmountColor) {
        this.repaymentAmountColor = repaymentAmountColor;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
