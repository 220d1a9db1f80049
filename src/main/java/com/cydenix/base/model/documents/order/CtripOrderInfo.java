/*
 * Serializable bean for one order: identifiers, status code and name, payment and ride type, total
 * amount, the user, and a reservation time. Car, hotel and trip details hang off it as separate
 * nested objects. Every field is read and written only through plain getters and setters, with no
 * checks or derived values, so callers decide which parts to fill.
 */
package com.cydenix.base.model.documents.order;

import java.io.Serializable;

public class CtripOrderInfo implements Serializable {
    private String actor;
    /**
     * Each nested detail class is also Serializable, which the whole order needs in order to
     * serialize. Nothing here fills them, so any may be null.
     */
    private TravelOrdersCarInfo car;
    private TravelOrdersHotelInfo hotel;
    private String orderId;
    private String orderNo;
    /**
     * Status is kept twice, as a code and as a display name; the setters do not keep the two in
     * step.
     */
    private String orderStatus;
    private String orderStatusName;
    private String paymentType;
    private String rideType;
    /**
     * Kept as text, so sums or comparisons need parsing first; no number format is enforced here.
     */
    private String totalAmount;
    private TravelOrdersTripInfo trip;
    private String userId;
    private String userName;
    /**
     * Boxed Long, unlike the primitive long times on the nested detail classes, so it stays null
     * until set.
     */
    private Long reserveAt;

    public String getActor() {
        return this.actor;
    }

    public TravelOrdersCarInfo getCar() {
        return this.car;
    }

    public TravelOrdersHotelInfo getHotel() {
        return this.hotel;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getOrderStatus() {
        return this.orderStatus;
    }

    public String getOrderStatusName() {
        return this.orderStatusName;
    }

    public String getPaymentType() {
        return this.paymentType;
    }

    /**
     * May return null; unboxing the result straight into a long throws NullPointerException.
     */
    public Long getReserveAt() {
        return reserveAt;
    }

    public String getRideType() {
        return this.rideType;
    }

    public String getTotalAmount() {
        return this.totalAmount;
    }

    public TravelOrdersTripInfo getTrip() {
        return this.trip;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setCar(TravelOrdersCarInfo car) {
        this.car = car;
    }

    public void setHotel(TravelOrdersHotelInfo hotel) {
        this.hotel = hotel;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setReserveAt(Long reserveAt) {
        this.reserveAt = reserveAt;
    }

    public void setRideType(String rideType) {
        this.rideType = rideType;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTrip(TravelOrdersTripInfo trip) {
        this.trip = trip;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
