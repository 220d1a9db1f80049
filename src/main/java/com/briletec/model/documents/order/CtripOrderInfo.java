/*
 * Serializable record of one booked travel order. It holds scalar order fields plus three nested
 * parts, trip, hotel and car, each of them Serializable too, so the whole object graph can be
 * serialized together. Accessors only read and write fields, with no checks or conversions, so any
 * field may be null.
 */
package com.briletec.model.documents.order;

import java.io.Serializable;

public class CtripOrderInfo implements Serializable {

    private String orderId;
    private String userId;
    private String userName;
    private String actor;
    private String rideType;
    private String paymentType;
    private String totalAmount;
    private String orderNo;
    /**
     * Kept as a String, so comparisons against the numbered states must use string values such as
     * "2", not ints.
     */
    private String orderStatus;    //1.待支付,2.已支付,3.结束,4.取消,5.退款
    private String orderStatusName;
    /**
     * The nested getters return the held references. Changes made through the returned trip, hotel
     * or car objects therefore show up in this order.
     */
    private TravelOrdersTripInfo trip;
    private TravelOrdersHotelInfo hotel;
    private TravelOrdersCarInfo car;
    /**
     * A boxed Long that may be null, unlike the primitive long times in the nested types. Unboxing
     * it without a null check throws NullPointerException.
     */
    private Long reserveAt;

    public String getActor() {
        return actor;
    }

    public TravelOrdersCarInfo getCar() {
        return car;
    }

    public TravelOrdersHotelInfo getHotel() {
        return hotel;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public Long getReserveAt() {
        return reserveAt;
    }

    public String getRideType() {
        return rideType;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public TravelOrdersTripInfo getTrip() {
        return trip;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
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
