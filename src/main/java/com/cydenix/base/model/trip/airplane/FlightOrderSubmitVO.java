/*
 * Carries a new flight booking: contact name and phone, the passengers, the chosen segments, a
 * business type, coupon ids, an order number and remarks. Passengers are FlightPassengerInfo
 * entries and segments are FlightSegInfo entries, each naming a cabin price id and flight number.
 * The lists are stored and returned by reference, and nothing checks that passengers or segments
 * are present.
 */
package com.cydenix.base.model.trip.airplane;

import java.io.Serializable;
import java.util.List;

public class FlightOrderSubmitVO implements Serializable {

    /**
     * 联系人
     */
    private String contact;

    /**
     * 联系人电话
     */
    private String contactPhone;

    /**
     * 乘机人
     */
    private List<FlightPassengerInfo> flightPassengerList;

    /**
     * 航程信息
     */
    private List<FlightSegInfo> flightSegList;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 用户券ID列表
     */
    private List<String> couponUserIds;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 备注
     */
    private String remarks;

    public String getBusinessType() {
        return businessType;
    }

    public String getContact() {
        return contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    /**
     * Coupon ids are plain strings. The setter stores whatever it is given, so a null list and an
     * empty list stay distinct.
     */
    public List<String> getCouponUserIds() {
        return couponUserIds;
    }

    public List<FlightPassengerInfo> getFlightPassengerList() {
        return flightPassengerList;
    }

    public List<FlightSegInfo> getFlightSegList() {
        return flightSegList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCouponUserIds(List<String> couponUserIds) {
        this.couponUserIds = couponUserIds;
    }

    public void setFlightPassengerList(List<FlightPassengerInfo> flightPassengerList) {
        this.flightPassengerList = flightPassengerList;
    }

    /**
     * Stores the caller's list without copying, so later edits to that list change this order too.
     */
    public void setFlightSegList(List<FlightSegInfo> flightSegList) {
        this.flightSegList = flightSegList;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Prints nested passengers and segments through their own toString methods.
     */
    @Override
    public String toString() {
        return "FlightOrderSubmitVO{" +
                "contact='" + contact + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", flightPassengerList=" + flightPassengerList +
                ", flightSegList=" + flightSegList +
                ", businessType=" + businessType +
                ", couponUserIds=" + couponUserIds +
                ", orderNo='" + orderNo + '\'' +
                ", remarks='" + remarks + '\'' +
                '}';
    }
}
