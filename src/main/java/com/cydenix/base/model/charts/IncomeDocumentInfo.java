/*
 * Describes one record as a serializable bean of twenty-seven fields, mostly strings with a few
 * int and long values. Every accessor reads or writes its own field directly, except getBillId,
 * which falls back to id when billId is null. No equals, hashCode or toString is defined, so
 * instances compare by identity and print as Object does.
 */
package com.cydenix.base.model.charts;

import java.io.Serializable;

public class IncomeDocumentInfo implements Serializable {

    /**
     * activated and remitStatus are ints and read as 0 when not set, so an unset value cannot be
     * told apart from a real 0.
     */
    private int activated;

    /**
     * amount and the other money fields stay text, so any sum or comparison needs parsing and a
     * rule for null or bad input.
     */
    private String amount;

    /**
     * May be null while id is set. Read it through getBillId to get the fallback rather than the
     * raw field.
     */
    private String billId;

    private String billStatus;

    private String billType;

    /**
     * costTypePid and costTypeSubid are independent strings, and nothing checks that the pair is
     * consistent.
     */
    private String costTypePid;

    private String costTypeSubid;

    /**
     * createAt and updateAt are longs that read as 0 when never set.
     */
    private long createAt;

    private String createBy;

    private String currencyCode;

    private String currencyCodeName;

    /**
     * currencyRate is a plain string, and no conversion between amount and originalCurrencyAmount
     * happens in this class.
     */
    private String currencyRate;

    private String departmentId;

    private String departmentName;

    private String id;

    private String orderNo;

    private String originalCurrencyAmount;

    /**
     * outstandingAmount, repaidAmount and repaymentAmount are stored separately. No getter derives
     * one from the others, so they can disagree if they are set inconsistently.
     */
    private String outstandingAmount;

    private String projectId;

    private String projectName;

    private int remitStatus;

    private String repaidAmount;

    private String repaymentAmount;

    private long updateAt;

    private String updateBy;

    private String userId;

    private String userName;

    public int getActivated() {
        return activated;
    }

    public String getAmount() {
        return amount;
    }

    public String getBillId() {
        // Returns billId when it is non-null, otherwise id. For example, billId null and id "A1"
        // gives "A1". An empty billId is not null, so it is returned unchanged. If both are null
        // the result is null.
        return billId == null ? id : billId;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getBillType() {
        return billType;
    }

    public String getCostTypePid() {
        return costTypePid;
    }

    public String getCostTypeSubid() {
        return costTypeSubid;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyCodeName() {
        return currencyCodeName;
    }

    public String getCurrencyRate() {
        return currencyRate;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOriginalCurrencyAmount() {
        return originalCurrencyAmount;
    }

    public String getOutstandingAmount() {
        return outstandingAmount;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getRemitStatus() {
        return remitStatus;
    }

    public String getRepaidAmount() {
        return repaidAmount;
    }

    public String getRepaymentAmount() {
        return repaymentAmount;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillId(String billId) {
        // Setting billId changes what getBillId returns, and setting it back to null makes
        // getBillId return id again.
        this.billId = billId;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setCostTypePid(String costTypePid) {
        this.costTypePid = costTypePid;
    }

    public void setCostTypeSubid(String costTypeSubid) {
        this.costTypeSubid = costTypeSubid;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyCodeName(String currencyCodeName) {
        this.currencyCodeName = currencyCodeName;
    }

    public void setCurrencyRate(String currencyRate) {
        this.currencyRate = currencyRate;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setId(String id) {
        // Changing id also changes the result of getBillId whenever billId is null.
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOriginalCurrencyAmount(String originalCurrencyAmount) {
        this.originalCurrencyAmount = originalCurrencyAmount;
    }

    public void setOutstandingAmount(String outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRemitStatus(int remitStatus) {
        this.remitStatus = remitStatus;
    }

    public void setRepaidAmount(String repaidAmount) {
        this.repaidAmount = repaidAmount;
    }

    public void setRepaymentAmount(String repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
