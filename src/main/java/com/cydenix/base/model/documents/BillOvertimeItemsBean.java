/*
 * Holds one overtime line of a bill as a mutable record with a getter and setter per field and a
 * toString for logging. It keeps the same ownership, timestamp and audit fields as the leave line
 * bean but has no type, start-kind or unit fields, so only startAt, endAt and number describe the
 * span. Setters just assign and nothing is validated.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;

public class BillOvertimeItemsBean implements Serializable{
    private int activated;
    private String billId;
    private String companyId;
    /**
     * Stored as int, like updateAt, so values are capped at 2147483647.
     */
    private int createAt;
    private String createBy;
    /**
     * Opaque string carried through untouched; no parsing or format check happens here.
     */
    private String customData;
    /**
     * No order between startAt and endAt is enforced; endAt 0 with startAt 10 is accepted as is.
     */
    private int endAt;
    private String id;
    /**
     * Kept separately from startAt and endAt and never computed from them, so a caller that
     * changes the span must reset number too if the two are meant to agree.
     */
    private int number;
    private int startAt;
    private int updateAt;
    private String updateBy;
    private String userId;

    public int getActivated() {
        return activated;
    }

    public String getBillId() {
        return billId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public int getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCustomData() {
        return customData;
    }

    public int getEndAt() {
        return endAt;
    }

    public String getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public int getStartAt() {
        return startAt;
    }

    public int getUpdateAt() {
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

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setEndAt(int endAt) {
        this.endAt = endAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setStartAt(int startAt) {
        this.startAt = startAt;
    }

    public void setUpdateAt(int updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Includes every field; strings are quoted with single quotes, null strings print as
        // 'null', and ints are printed bare.
        return "BillOvertimeItemsBean{" +
                "activated=" + activated +
                ", billId='" + billId + '\'' +
                ", companyId='" + companyId + '\'' +
                ", createAt=" + createAt +
                ", createBy='" + createBy + '\'' +
                ", customData='" + customData + '\'' +
                ", endAt=" + endAt +
                ", id='" + id + '\'' +
                ", number=" + number +
                ", startAt=" + startAt +
                ", updateAt=" + updateAt +
                ", updateBy='" + updateBy + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
