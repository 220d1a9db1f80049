/*
 * Holds four amounts as strings (outstanding, repaid, repayment, total) and a color string for
 * three of them. Nothing here sums, parses or compares the amounts, so any relation among them,
 * such as repaid plus outstanding making up the total, rests on the code that fills the fields.
 */
package com.briletec.model;

import java.io.Serializable;

public class RepaymentAmountInfo implements Serializable {

    /**
     * 异常金额
     */
    private String outstandingAmount;
    /**
     * 成功金额
     */
    private String repaidAmount;
    /**
     * 总金额
     */
    private String repaymentAmount;
    /**
     * Has no color field to go with it, and nothing ties its value to repaymentAmount.
     */
    private String totalAmount;
    /**
     * 未支付成功的 金额颜色
     */
    private String outstandingAmountColor;
    /**
     * 成功的 金额颜色
     */
    private String repaidAmountColor;
    /**
     * 总的 金额颜色
     */
    private String repaymentAmountColor;

    public String getOutstandingAmount() {
        return outstandingAmount;
    }

    /**
     * Returns the stored color text unchanged; when it was never set it is null and no default
     * color is supplied.
     */
    public String getOutstandingAmountColor(){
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
