/*
 * Holds one leave line of a bill as a plain mutable record, with a getter and setter per field and
 * a toString for logging. No method reads another field or checks a value, so every rule on the
 * data (ranges, order, matching ids) rests with whoever fills the bean. Setters only assign, so
 * they may be called in any order, and an unset field keeps its Java default: null for strings, 0
 * for ints.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;

/**
 * Implements Serializable, and since every field is a String or int and none is transient, all of
 * them are written by default Java serialization.
 */
public class BillLeaveItemsBean implements Serializable{
    private int activated;
    private String billId;
    private String companyId;
    /**
     * Timestamps in this bean are int, so no value above 2147483647 can be stored; a caller
     * holding a long must narrow it before calling the setter.
     */
    private int createAt;
    private String createBy;
    private String customData;
    /**
     * Nothing checks that endAt is not before startAt; with startAt 100 and endAt 50 both setters
     * simply store the numbers.
     */
    private int endAt;
    /**
     * Free-form strings with no fixed set of values enforced here; they are read back exactly as
     * set.
     */
    private String endType;
    private String holidayTypeId;//假期类型id
    /**
     * Stored apart from holidayTypeId and never looked up from it, so changing one does not update
     * the other.
     */
    private String holidayTypeName;
    private String id;
    /**
     * Whole-number int, so a fractional value such as 1.5 cannot be kept in this field.
     */
    private int number;
    private int startAt;
    private String startType;
    private String unitType;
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

    public String getEndType() {
        return endType;
    }

    public String getHolidayTypeId() {
        return holidayTypeId;
    }

    public String getHolidayTypeName() {
        return holidayTypeName;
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

    public String getStartType() {
        return startType;
    }

    public String getUnitType() {
        return unitType;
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

    public void setEndType(String endType) {
        this.endType = endType;
    }

    public void setHolidayTypeId(String holidayTypeId) {
        this.holidayTypeId = holidayTypeId;
    }

    public void setHolidayTypeName(String holidayTypeName) {
        this.holidayTypeName = holidayTypeName;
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

    public void setStartType(String startType) {
        this.startType = startType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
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
        // Builds a one-line dump listing every field: strings appear in single quotes and ints
        // bare, and a null string prints as 'null' because Java string concatenation turns null
        // into the text null.
        return "BillLeaveItemsBean{" +
                "activated=" + activated +
                ", billId='" + billId + '\'' +
                ", companyId='" + companyId + '\'' +
                ", createAt=" + createAt +
                ", createBy='" + createBy + '\'' +
                ", customData='" + customData + '\'' +
                ", endAt=" + endAt +
                ", endType='" + endType + '\'' +
                ", holidayTypeId='" + holidayTypeId + '\'' +
                ", holidayTypeName='" + holidayTypeName + '\'' +
                ", id='" + id + '\'' +
                ", number=" + number +
                ", startAt=" + startAt +
                ", startType='" + startType + '\'' +
                ", unitType='" + unitType + '\'' +
                ", updateAt=" + updateAt +
                ", updateBy='" + updateBy + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
