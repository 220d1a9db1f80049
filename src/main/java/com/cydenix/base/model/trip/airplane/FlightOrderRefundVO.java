/*
 * A refund-only request for one order. It holds contact details, the order id, a numeric reason
 * and the same traveler and leg lists that FlightOrderBackApplyVO uses, but has no flight number,
 * total or id fields.
 */
package com.cydenix.base.model.trip.airplane;

import java.io.Serializable;
import java.util.List;

public class FlightOrderRefundVO implements Serializable {

    /**
     * 退票联系人
     */
    private String contact;

    /**
     * 退票联系电话
     */
    private String contactPhone;

    /**
     * 订单号
     */
    private String orderId;

    /***
     * 退票原因
     */
    private Integer reason;

    /***
     * 乘机人
     */
    private List<FlightBackPassengerVO> travelers;

    public String getContact() {
        return contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns an Integer that is null when unset. Assigning that straight to an int unboxes it and
     * throws NullPointerException.
     */
    public Integer getReason() {
        return reason;
    }

    public List<FlightBackPassengerVO> getTravelers() {
        return travelers;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReason(Integer reason) {
        this.reason = reason;
    }

    public void setTravelers(List<FlightBackPassengerVO> travelers) {
        this.travelers = travelers;
    }

    /**
     * Prints reason as a bare number or null, and prints travelers through the nested toString
     * methods.
     */
    @Override
    public String toString() {
        return "FlightOrderRefundVO{" +
                "contact='" + contact + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", orderId='" + orderId + '\'' +
                ", reason=" + reason +
                ", travelers=" + travelers +
                '}';
    }
}
