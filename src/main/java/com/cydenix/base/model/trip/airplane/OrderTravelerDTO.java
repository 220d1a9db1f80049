/*
 * Describes one traveller on an order as a serializable bean that also implements IndexableEntity
 * from the indexablerv library, so that library can read and set the field it indexes by. The
 * index accessors read and write userName, so indexing and the plain userName accessors share one
 * field. Other fields are private storage behind plain getters and setters. The public isCheck
 * flag is marked for Gson to write but not read.
 */
package com.cydenix.base.model.trip.airplane;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

public class OrderTravelerDTO implements Serializable, IndexableEntity {

    private String birthday;
    private String certificateTypeText;
    /**
     * Fees and amounts are Strings here too, so parse them before any arithmetic and expect null.
     */
    private String changeFee;
    /**
     * Unlike the Long times in OrderBackDTO, createAt and updateAt are Strings; this class fixes
     * no format for them.
     */
    private String createAt;
    private String documentsCode;
    private String guestPayChangeFee;
    private String guestPayFee;
    private String guestPayUpgradeFee;
    private String id;
    private String orderId;
    private String orderTravelerStatus;
    private String orderTravelerStatusText;
    private String phone;
    private String refundAmount;
    /**
     * actualName is separate from userName; only userName serves as the index field.
     */
    private String actualName;
    /**
     * Boxed Integer code, null when absent, paired with certificateTypeText, which is set
     * separately and never derived from it.
     */
    private Integer certificateType;
    private String serviceFee;
    private String thirdTravelerId;
    private String travelerId;
    private String travelerType;
    private String updateAt;
    private String upgradeFee;
    private String userName;
    @Expose(deserialize = false)
    public boolean isCheck;


    public String getActualName() {
        return actualName;
    }

    public String getBirthday() {
        return birthday;
    }

    public Integer getCertificateType() {
        return certificateType;
    }

    public String getCertificateTypeText() {
        return certificateTypeText;
    }

    public String getChangeFee() {
        return changeFee;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getDocumentsCode() {
        return documentsCode;
    }

    /**
     * Returns userName, so the index value is whatever that field holds, including null when it is
     * unset.
     */
    @Override
    public String getFieldIndexBy() {
        return userName;
    }

    /**
     * Overwrites userName, so any value the library sets here replaces what getUserName returns.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
        this.userName = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }

    public String getGuestPayChangeFee() {
        return guestPayChangeFee;
    }

    public String getGuestPayFee() {
        return guestPayFee;
    }

    public String getGuestPayUpgradeFee() {
        return guestPayUpgradeFee;
    }

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTravelerStatus() {
        return orderTravelerStatus;
    }

    public String getOrderTravelerStatusText() {
        return orderTravelerStatusText;
    }

    public String getPhone() {
        return phone;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getThirdTravelerId() {
        return thirdTravelerId;
    }

    public String getTravelerId() {
        return travelerId;
    }

    public String getTravelerType() {
        return travelerType;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public String getUpgradeFee() {
        return upgradeFee;
    }

    public String getUserName() {
        return userName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCertificateType(Integer certificateType) {
        this.certificateType = certificateType;
    }

    public void setCertificateTypeText(String certificateTypeText) {
        this.certificateTypeText = certificateTypeText;
    }

    public void setChangeFee(String changeFee) {
        this.changeFee = changeFee;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setDocumentsCode(String documentsCode) {
        this.documentsCode = documentsCode;
    }

    public void setGuestPayChangeFee(String guestPayChangeFee) {
        this.guestPayChangeFee = guestPayChangeFee;
    }

    public void setGuestPayFee(String guestPayFee) {
        this.guestPayFee = guestPayFee;
    }

    public void setGuestPayUpgradeFee(String guestPayUpgradeFee) {
        this.guestPayUpgradeFee = guestPayUpgradeFee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderTravelerStatus(String orderTravelerStatus) {
        this.orderTravelerStatus = orderTravelerStatus;
    }

    public void setOrderTravelerStatusText(String orderTravelerStatusText) {
        this.orderTravelerStatusText = orderTravelerStatusText;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setThirdTravelerId(String thirdTravelerId) {
        this.thirdTravelerId = thirdTravelerId;
    }

    public void setTravelerId(String travelerId) {
        this.travelerId = travelerId;
    }

    public void setTravelerType(String travelerType) {
        this.travelerType = travelerType;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpgradeFee(String upgradeFee) {
        this.upgradeFee = upgradeFee;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Concatenates fields into one line with each value in single quotes, so a null birthday
        // prints as birthday='null' and a certificateType of 2 prints as certificateType='2'.
        return "OrderTravelerDTO{" +
                "birthday='" + birthday + '\'' +
                ", certificateType='" + certificateType + '\'' +
                ", certificateTypeText='" + certificateTypeText + '\'' +
                ", changeFee='" + changeFee + '\'' +
                ", createAt='" + createAt + '\'' +
                ", documentsCode='" + documentsCode + '\'' +
                ", guestPayChangeFee='" + guestPayChangeFee + '\'' +
                ", guestPayUpgradeFee='" + guestPayUpgradeFee + '\'' +
                ", id='" + id + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderTravelerStatus='" + orderTravelerStatus + '\'' +
                ", orderTravelerStatusText='" + orderTravelerStatusText + '\'' +
                ", phone='" + phone + '\'' +
                ", refundAmount='" + refundAmount + '\'' +
                ", thirdTravelerId='" + thirdTravelerId + '\'' +
                ", travelerId='" + travelerId + '\'' +
                ", travelerType='" + travelerType + '\'' +
                ", updateAt='" + updateAt + '\'' +
                ", upgradeFee='" + upgradeFee + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }
}
