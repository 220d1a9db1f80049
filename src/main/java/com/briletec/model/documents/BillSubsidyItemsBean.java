/*
 * Serializable record of one subsidy entry on a bill, carrying an amount, a city with an int
 * scope, a duration, a reason, a position, a subsidy type id, a JSON text field and audit fields.
 * Every field has a plain getter and setter with no validation or conversion, so values pass
 * through exactly as set. A new instance defaults to null strings and zero ints. No method relates
 * amount to duration or cityScope; each is stored on its own. Without a declared serialVersionUID,
 * Java computes one from the class shape, so editing the field list changes it.
 */
package com.briletec.model.documents;

import java.io.Serializable;

public class BillSubsidyItemsBean implements Serializable {

    private int activated;
    private int amount;
    private String billId;
    /**
     * city is text and cityScope is a separate int; setting one never updates the other.
     */
    private String city;
    private int cityScope;
    private String companyId;
    private int createAt;
    private String createBy;
    /**
     * duration is stored as given, and an item whose duration was never set reports 0.
     */
    private int duration;
    /**
     * fileJson is kept as raw text and nothing here parses it, so malformed JSON is stored and
     * returned unchanged.
     */
    private String fileJson;
    private String id;
    private String position;
    private String reason;
    private String subsidyTypeId;
    private int updateAt;
    private String updateBy;
    private String userId;

    public int getActivated() {
        return activated;
    }

    public int getAmount() {
        return amount;
    }

    public String getBillId() {
        return billId;
    }

    public String getCity() {
        return city;
    }

    public int getCityScope() {
        return cityScope;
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

    public int getDuration() {
        return duration;
    }

    public String getFileJson() {
        return fileJson;
    }

    public String getId() {
        return id;
    }

    public String getPosition() {
        return position;
    }

    public String getReason() {
        return reason;
    }

    public String getSubsidyTypeId() {
        return subsidyTypeId;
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

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityScope(int cityScope) {
        this.cityScope = cityScope;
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

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFileJson(String fileJson) {
        this.fileJson = fileJson;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSubsidyTypeId(String subsidyTypeId) {
        this.subsidyTypeId = subsidyTypeId;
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

    /**
     * Prints all seventeen fields in declaration order. Strings are quoted, so a null reason shows
     * as reason='null', and ints such as cityScope are printed bare. The whole fileJson text is
     * copied into the output, so a long value makes a long line.
     */
    @Override
    public String toString() {
        return "BillSubsidyItemsBean{" +
                "activated=" + activated +
                ", amount=" + amount +
                ", billId='" + billId + '\'' +
                ", city='" + city + '\'' +
                ", cityScope=" + cityScope +
                ", companyId='" + companyId + '\'' +
                ", createAt=" + createAt +
                ", createBy='" + createBy + '\'' +
                ", duration=" + duration +
                ", fileJson='" + fileJson + '\'' +
                ", id='" + id + '\'' +
                ", position='" + position + '\'' +
                ", reason='" + reason + '\'' +
                ", subsidyTypeId='" + subsidyTypeId + '\'' +
                ", updateAt=" + updateAt +
                ", updateBy='" + updateBy + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
