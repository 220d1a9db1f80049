/*
 * Describes one row of budget usage as a serializable holder of eighteen fields: sixteen strings
 * and two longs, auditAt and createAt. Each getter returns its field and each setter replaces it,
 * with no validation, conversion or derived values. BudgetDetailsInfo's detailList is typed with
 * this class, and toString prints every field for debugging.
 */
package com.cydenix.base.model.budget;

import java.io.Serializable;

public class BudgetUsedDetailsItem implements Serializable {

    /**
     * Kept as text, so callers that sum or compare amounts must parse it and handle null or
     * malformed values themselves.
     */
    private String amount;

    /**
     * A primitive long defaults to 0 when never set, so an unset value cannot be told apart from a
     * real zero; createAt behaves the same.
     */
    private long auditAt;

    private String billId;

    /**
     * billStatus and status are separate fields with separate accessors, and setting one leaves
     * the other untouched.
     */
    private String billStatus;

    /**
     * billType and billTypeName are independent fields and nothing here keeps them consistent, so
     * whoever fills the object must set both.
     */
    private String billType;

    private String billTypeName;

    private String budgetName;

    private String confirm;

    private String costType;

    private long createAt;

    private String departmentName;

    private String occupied;

    private String orderNo;

    private String reason;

    private String status;

    /**
     * statusName is stored independently of status and nothing here keeps the two in step, so a
     * producer must set both.
     */
    private String statusName;

    private String userName;

    /**
     * voucher, like the other strings, is returned exactly as it was set, including null.
     */
    private String voucher;

    public String getAmount() {
        return amount;
    }

    public long getAuditAt() {
        return auditAt;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getBillType() {
        return billType;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public String getBudgetName() {
        return budgetName;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getCostType() {
        return costType;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getOccupied() {
        return occupied;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getUserName() {
        return userName;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuditAt(long auditAt) {
        this.auditAt = auditAt;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public void setBudgetName(String budgetName) {
        this.budgetName = budgetName;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setOccupied(String occupied) {
        this.occupied = occupied;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    @Override
    public String toString() {
        // auditAt and createAt print as raw numbers without quotes. All other fields are quoted,
        // so a null string appears as 'null'.
        return "BudgetUsedDetailsItem{" +
                "amount='" + amount + '\'' +
                ", auditAt=" + auditAt +
                ", billId='" + billId + '\'' +
                ", billStatus='" + billStatus + '\'' +
                ", billType='" + billType + '\'' +
                ", billTypeName='" + billTypeName + '\'' +
                ", budgetName='" + budgetName + '\'' +
                ", confirm='" + confirm + '\'' +
                ", costType='" + costType + '\'' +
                ", createAt=" + createAt +
                ", departmentName='" + departmentName + '\'' +
                ", occupied='" + occupied + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", reason='" + reason + '\'' +
                ", status='" + status + '\'' +
                ", statusName='" + statusName + '\'' +
                ", userName='" + userName + '\'' +
                ", voucher='" + voucher + '\'' +
                '}';
    }
}
