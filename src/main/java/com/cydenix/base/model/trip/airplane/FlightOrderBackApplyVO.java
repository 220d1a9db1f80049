/*
 * Collects a whole refund-or-change request for one order: contact name and phone, order id,
 * reason, total, an id, a flight number, and a list of travelers with the legs and fees that apply
 * to each. The nesting runs from this class to FlightBackPassengerVO, then FlightBackLegGuidVO,
 * then FlightBackNewLegVO. Every scalar here is a String and no method computes anything.
 * totalAmount is whatever the caller set and is not derived here from the legs' fees.
 */
package com.cydenix.base.model.trip.airplane;

import java.io.Serializable;
import java.util.List;

public class FlightOrderBackApplyVO implements Serializable {

    /********************************************************************************************************
     *
     *  退票改签提交订单信息VO
     *
     ********************************************************************************************************/

    /**
     * 退票改签联系人
     */
    private String contact;

    /***
     * 退票改签联系电话
     */
    private String contactPhone;

    /**
     * 订单号
     */
    private String orderId;

    /***
     * 乘机人
     */
    private List<FlightBackPassengerVO> travelers;

    /***
     * 航班号，改签必须，退票不用
     */
    private String flightNumber;

    /***
     * 退票改签原因
     */
    private String reason;

    /***
     * 总费用
     */
    private String totalAmount;

    /**
     * 唯一编号
     */
    private String uuid;

    public String getContact() {
        return contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getReason() {
        return reason;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Returns the stored list itself, so edits made through it show up in this request and in its
     * toString.
     */
    public List<FlightBackPassengerVO> getTravelers() {
        return travelers;
    }

    public String getUuid() {
        return uuid;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTravelers(List<FlightBackPassengerVO> travelers) {
        this.travelers = travelers;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Walks the whole nesting, so one call prints every traveler, leg and new-leg entry. The
     * string grows with the number of legs.
     */
    @Override
    public String toString() {
        return "FlightOrderBackApplyVO{" +
                "contact='" + contact + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", orderId='" + orderId + '\'' +
                ", travelers=" + travelers +
                ", flightNumber='" + flightNumber + '\'' +
                ", reason='" + reason + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
