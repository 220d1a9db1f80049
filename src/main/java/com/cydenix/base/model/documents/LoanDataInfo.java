/*
 * Holds one loan or prepayment record as a Serializable bean: the bill identity, the borrow time,
 * three amount strings, and a second block of pre-bill and currency fields. Values come in through
 * setters or field-level deserialization and go out through getters and toString. No method
 * computes or checks anything, so amounts are never parsed, and any numeric field that is never
 * filled stays 0.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;

/**
 * Serializable loan row; the amounts are strings so their decimal text, such as "0.00", is passed
 * on unchanged.
 */
public class LoanDataInfo implements Serializable {


    /**
     * select : false
     * id : 12d634b8-19cd-49bc-8ef1-7c0ebc26c6b4
     * activated : 1
     * createBy : string
     * createAt : 9223372036854775806
     * updateBy : string
     * updateAt : 2019-05-21 14:26:51
     * companyId : string
     * userId : string
     * billApprovalId : string
     * billBorrowId : string
     * billBorrowOrderNo : string
     * borrowTime : 9223372036854775806
     * borrowAmount : 0.00
     * outstandingAmount : 0.00
     * amount : 0.00
     * deductionName : string
     * billType : 1
     */

    public boolean select;
    private String id;
    /**
     * An int, so a value missing from the input reads as 0; the sample shows 1.
     */
    private int activated;
    private String createBy;
    /**
     * Epoch value held as long; an int would overflow for such values, while updateAt is kept as
     * formatted text instead.
     */
    private long createAt;
    private String updateBy;
    private String updateAt;
    private String companyId;
    private String userId;
    /**
     * billApprovalId, billBorrowId and billBorrowOrderNo are opaque strings that this class never
     * reads or compares; they are passed through as received.
     */
    private String billApprovalId;
    private String billBorrowId;
    private String billBorrowOrderNo;
    /**
     * Also a long timestamp, unlike updateAt; keep the types matched to the JSON or parsing will
     * fail.
     */
    private long borrowTime;
    /**
     * borrowAmount, outstandingAmount and amount print unquoted in toString, so a null prints as
     * null with no quotes.
     */
    private String borrowAmount;
    private String outstandingAmount;
    private String amount;
    private String deductionName;
    /**
     * Kept as a string even though the sample value is numeric.
     */
    private String billType;
    /* the prepayment (loan) bill this entry can write off */
    private String preBillId;
    /**
     * preBillNo and the fields after it are private and read through getters, but all except
     * originalAmount have no setter. Code outside the class can read them, but only reflection,
     * such as a deserializer that writes fields directly, can fill them.
     */
    private String preBillNo;
    private String preBillTypeText;
    /**
     * A long timestamp like borrowTime, and 0 when it is never filled.
     */
    private long submitDate;
    private String currencyCode;
    /**
     * currencyRate and the original, prePay and noCancel amounts are all strings with no link kept
     * between them. Any conversion between an original amount and a converted one is left to the
     * caller.
     */
    private String currencyRate;
    private String originalAmount;
    private String prePayAmount;
    private String originalPrePayAmount;
    private String noCancelAmount;
    private String originalNoCancelAmount;

    public int getActivated() {
        return activated;
    }

    public String getAmount() {
        return amount;
    }

    public String getBillApprovalId() {
        return billApprovalId;
    }

    public String getBillBorrowId() {
        return billBorrowId;
    }

    public String getBillBorrowOrderNo() {
        return billBorrowOrderNo;
    }

    public String getBillType() {
        return billType;
    }

    public String getBorrowAmount() {
        return borrowAmount;
    }

    /**
     * Returns the raw long value; 0 means the field was never set.
     */
    public long getBorrowTime() {
        return borrowTime;
    }

    public String getCompanyId() {
        return companyId;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getDeductionName() {
        return deductionName;
    }

    public String getId() {
        return id;
    }

    public String getOutstandingAmount() {
        return outstandingAmount;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUserId() {
        return userId;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    /**
     * Stores the text as given, with no check that it is numeric, so "12.5" is kept exactly as
     * "12.5".
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillApprovalId(String billApprovalId) {
        this.billApprovalId = billApprovalId;
    }

    public void setBillBorrowId(String billBorrowId) {
        this.billBorrowId = billBorrowId;
    }

    public void setBillBorrowOrderNo(String billBorrowOrderNo) {
        this.billBorrowOrderNo = billBorrowOrderNo;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setBorrowAmount(String borrowAmount) {
        this.borrowAmount = borrowAmount;
    }

    public void setBorrowTime(long borrowTime) {
        this.borrowTime = borrowTime;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setDeductionName(String deductionName) {
        this.deductionName = deductionName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOutstandingAmount(String outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds a one-line dump of the fields from select through billType; preBillId and every field
     * after it are left out, so they never show up in this output. Booleans, ints and longs print
     * bare, and most strings print in single quotes. For example, an unset bean starts
     * "LoanDataInfo{select=false, id='null', activated=0".
     */
    @Override
    public String toString() {
        return "LoanDataInfo{" +
                "select=" + select +
                ", id='" + id + '\'' +
                ", activated=" + activated +
                ", createBy='" + createBy + '\'' +
                ", createAt=" + createAt +
                ", updateBy='" + updateBy + '\'' +
                ", updateAt='" + updateAt + '\'' +
                ", companyId='" + companyId + '\'' +
                ", userId='" + userId + '\'' +
                ", billApprovalId='" + billApprovalId + '\'' +
                ", billBorrowId='" + billBorrowId + '\'' +
                ", billBorrowOrderNo='" + billBorrowOrderNo + '\'' +
                ", borrowTime=" + borrowTime +
                ", borrowAmount=" + borrowAmount +
                ", outstandingAmount=" + outstandingAmount +
                ", amount=" + amount +
                ", deductionName='" + deductionName + '\'' +
                ", billType='" + billType + '\'' +
                '}';
    }

    public String getPreBillId() {
        return preBillId;
    }

    public String getPreBillNo() {
        return preBillNo;
    }

    public String getPreBillTypeText() {
        return preBillTypeText;
    }

    public long getSubmitDate() {
        return submitDate;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyRate() {
        return currencyRate;
    }

    public String getOriginalAmount() {
        return originalAmount;
    }

    public String getPrePayAmount() {
        return prePayAmount;
    }

    public String getOriginalPrePayAmount() {
        return originalPrePayAmount;
    }

    public String getNoCancelAmount() {
        return noCancelAmount;
    }

    public String getOriginalNoCancelAmount() {
        return originalNoCancelAmount;
    }

    /**
     * The only setter among the fields declared after billType; the others can only be read from
     * code.
     */
    public void setOriginalAmount(String originalAmount) {
        this.originalAmount = originalAmount;
    }
}
