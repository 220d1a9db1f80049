/*
 * Carries one order back record as a plain serializable bean: each field is private and reached
 * only through its paired getter and setter, which assign and return values with no validation,
 * defaulting or copying. The record ties back to its order through orderId, parentOrderId and
 * orderParentNumber. It holds a current and an old OrderTripDTO plus the travellers involved, and
 * keeps status as both a code and display text. Since nothing is derived or cross-checked, callers
 * must keep related fields consistent themselves.
 */
package com.cydenix.base.model.trip.airplane;

import java.io.Serializable;
import java.util.List;

public class OrderBackDTO implements Serializable {

    /**
     * Boxed so an absent value stays null; auto-unboxing a null here throws NullPointerException,
     * so check for null before comparing it with the 0 and 1 in OrderDetailDTO.BusinessType.
     */
    private Integer businessType;
    /**
     * Boxed Long, null when unset; this class fixes no unit or time zone for it, and the same
     * holds for payStartTime and payEndTime.
     */
    private Long createAt;
    /**
     * Money values in this class are Strings, so any sum or comparison must parse them first and
     * handle null or non-numeric text; nothing here checks the format.
     */
    private String guestPayFee;
    private String guestPayFeeTotal;
    private String id;
    /**
     * Primitive flags default to false and can never be null, so an unset flag looks the same as
     * an explicit false.
     */
    private boolean isBack;
    private boolean isChange;
    /**
     * A second trip object beside orderTripDTO; the class stores the two independently and never
     * compares or copies one into the other, so either may be null.
     */
    private OrderTripDTO oldOrderTripDTO;
    private String orderBackNumber;
    /**
     * Status code and its display text are set separately; changing one never updates the other.
     */
    private String orderBackStatus;
    private String orderBackStatusText;
    private String orderId;
    private String orderParentNumber;
    private OrderTripDTO orderTripDTO;
    private String parentOrderId;
    private String payAmount;
    private Long payEndTime;
    private Long payStartTime;
    private String reason;
    private String reasonText;
    private String serviceFee;
    private String thirdOrderBackId;
    private String thirdOrderId;
    private String totalAmount;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int type;
    /**
     * Kept by reference: the setter stores the caller's list as is, so later changes to that list
     * show through the getter, and the getter returns null until it is set.
     */
    private List<OrderTravelerDTO> ordersTravelerList;

    public Integer getBusinessType() {
        return businessType;
    }

    public Long getCreateAt() {
        return createAt;
    }

    public String getGuestPayFee() {
        return guestPayFee;
    }

    public String getGuestPayFeeTotal() {
        return guestPayFeeTotal;
    }

    public String getId() {
        return id;
    }

    public OrderTripDTO getOldOrderTripDTO() {
        return oldOrderTripDTO;
    }

    public String getOrderBackNumber() {
        return orderBackNumber;
    }

    public String getOrderBackStatus() {
        return orderBackStatus;
    }

    public String getOrderBackStatusText() {
        return orderBackStatusText;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderParentNumber() {
        return orderParentNumber;
    }

    public OrderTripDTO getOrderTripDTO() {
        return orderTripDTO;
    }

    public List<OrderTravelerDTO> getOrdersTravelerList() {
        return ordersTravelerList;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public Long getPayEndTime() {
        return payEndTime;
    }

    public Long getPayStartTime() {
        return payStartTime;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonText() {
        return reasonText;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getThirdOrderBackId() {
        return thirdOrderBackId;
    }

    public String getThirdOrderId() {
        return thirdOrderId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public int getType() {
        return type;
    }

    /**
     * This getter and setBack follow the boolean bean pattern, so bean introspection sees a
     * property named back, while Gson, which reads fields, uses the field name isBack; isChange
     * and setChange work the same way.
     */
    public boolean isBack() {
        return isBack;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void setCreateAt(Long createAt) {
        this.createAt = createAt;
    }

    public void setGuestPayFee(String guestPayFee) {
        this.guestPayFee = guestPayFee;
    }

    public void setGuestPayFeeTotal(String guestPayFeeTotal) {
        this.guestPayFeeTotal = guestPayFeeTotal;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOldOrderTripDTO(OrderTripDTO oldOrderTripDTO) {
        this.oldOrderTripDTO = oldOrderTripDTO;
    }

    public void setOrderBackNumber(String orderBackNumber) {
        this.orderBackNumber = orderBackNumber;
    }

    public void setOrderBackStatus(String orderBackStatus) {
        this.orderBackStatus = orderBackStatus;
    }

    public void setOrderBackStatusText(String orderBackStatusText) {
        this.orderBackStatusText = orderBackStatusText;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderParentNumber(String orderParentNumber) {
        this.orderParentNumber = orderParentNumber;
    }

    public void setOrderTripDTO(OrderTripDTO orderTripDTO) {
        this.orderTripDTO = orderTripDTO;
    }

    public void setOrdersTravelerList(List<OrderTravelerDTO> ordersTravelerList) {
        this.ordersTravelerList = ordersTravelerList;
    }

    public void setParentOrderId(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayEndTime(Long payEndTime) {
        this.payEndTime = payEndTime;
    }

    public void setPayStartTime(Long payStartTime) {
        this.payStartTime = payStartTime;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setThirdOrderBackId(String thirdOrderBackId) {
        this.thirdOrderBackId = thirdOrderBackId;
    }

    public void setThirdOrderId(String thirdOrderId) {
        this.thirdOrderId = thirdOrderId;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Builds a one-line dump by string concatenation: null fields print as null, String fields
        // are wrapped in single quotes, and the trips and traveller list print through their own
        // toString. For example, businessType 1, createAt null and id null give
        // OrderBackDTO{businessType=1, createAt=null, ... id='null', ...}.
        return "OrderBackDTO{" +
                "businessType=" + businessType +
                ", createAt=" + createAt +
                ", guestPayFee='" + guestPayFee + '\'' +
                ", guestPayFeeTotal='" + guestPayFeeTotal + '\'' +
                ", id='" + id + '\'' +
                ", isBack=" + isBack +
                ", isChange=" + isChange +
                ", oldOrderTripDTO=" + oldOrderTripDTO +
                ", orderBackNumber='" + orderBackNumber + '\'' +
                ", orderBackStatus='" + orderBackStatus + '\'' +
                ", orderBackStatusText='" + orderBackStatusText + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderParentNumber='" + orderParentNumber + '\'' +
                ", orderTripDTO=" + orderTripDTO +
                ", ordersTravelerList=" + ordersTravelerList +
                ", parentOrderId='" + parentOrderId + '\'' +
                ", payAmount='" + payAmount + '\'' +
                ", payEndTime=" + payEndTime +
                ", payStartTime=" + payStartTime +
                ", reason='" + reason + '\'' +
                ", reasonText='" + reasonText + '\'' +
                ", serviceFee='" + serviceFee + '\'' +
                ", thirdOrderBackId='" + thirdOrderBackId + '\'' +
                ", thirdOrderId='" + thirdOrderId + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", type=" + type +
                '}';
    }
}
