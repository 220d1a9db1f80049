/*
 * Holds the extra fields of a train ticket: travel date and time, start and destination stations,
 * train number, seat, rider and ID card, ticket and serial numbers, and the kind. Values pass
 * through plain getter and setter pairs unchanged. The int date and time read 0, and Strings read
 * null, when never set.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;

public class TrainExBean implements Serializable {
    /**
     * Several field names match ItinerariesBean: certainDate, certainTime, startStation,
     * destination, number and seatLevel. The classes share no type, though, so building one from
     * the other means copying each property by hand.
     */
    private int certainDate;//乘车日期
    private int certainTime;//乘车时间
    private String destination;//目的地
    private String kindType;//发票
    private String number;//车次
    private String rider;//乘客
    private String seatLevel;//座位
    /**
     * serialNumber and ticketNumber are separate Strings, and nothing here checks or links them.
     */
    private String serialNumber;
    private String startStation;//起始站
    private String ticketNumber;//票号
    private String userIdCard;


    public int getCertainDate() {
        return certainDate;
    }

    public int getCertainTime() {
        return certainTime;
    }

    public String getDestination() {
        return destination;
    }

    public String getKindType() {
        return kindType;
    }

    public String getNumber() {
        return number;
    }

    public String getRider() {
        return rider;
    }

    public String getSeatLevel() {
        return seatLevel;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStartStation() {
        return startStation;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getUserIdCard() {
        return userIdCard;
    }

    public void setCertainDate(int certainDate) {
        this.certainDate = certainDate;
    }

    public void setCertainTime(int certainTime) {
        this.certainTime = certainTime;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRider(String rider) {
        this.rider = rider;
    }

    public void setSeatLevel(String seatLevel) {
        this.seatLevel = seatLevel;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }
}
