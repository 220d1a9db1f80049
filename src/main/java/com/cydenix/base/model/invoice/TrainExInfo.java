/*
 * Carries the extra fields of a rail ticket: date and time, start and end stations, train number,
 * carriage and seat, seat class, and the rider's ID number, all as strings stored and returned
 * unchanged.
 */
package com.cydenix.base.model.invoice;

import java.io.Serializable;

public class TrainExInfo implements Serializable {

    /**
     * 乘车日期
     */
    private String certainDate;
    /**
     * 乘车时分 15:40
     */
    private String certainTime;
    /**
     * 到达站 X X
     */
    private String destination;
    /**
     * 车次 D2101
     */
    private String number;
    /**
     * 车厢座号 21车 2A号
     */
    private String rider;
    /**
     * 座位等级 二等座
     */
    private String seatLevel;
    /**
     * 始发站 XX
     */
    private String startStation;
    /**
     * 证件号-乘车人的身份证号 XXXXXXXXXXXXXXXXX
     */
    private String userIdCard;

    /**
     * Every field starts as null. Java supplies this same public no-argument constructor only
     * while no other constructor is declared, so adding one with parameters means keeping this
     * explicit one.
     */
    public TrainExInfo() {
    }


    public String getCertainDate() {
        return certainDate;
    }

    public String getCertainTime() {
        return certainTime;
    }

    public String getDestination() {
        return destination;
    }


    public String getNumber() {
        return number;
    }

    /**
     * rider holds carriage and seat together as one string, as in the field comment's example;
     * nothing splits it, so code that needs the carriage alone must parse it.
     */
    public String getRider() {
        return rider;
    }

    public String getSeatLevel() {
        return seatLevel;
    }

    public String getStartStation() {
        return startStation;
    }

    public String getUserIdCard() {
        return userIdCard;
    }


    public void setCertainDate(String certainDate) {
        this.certainDate = certainDate;
    }

    public void setCertainTime(String certainTime) {
        this.certainTime = certainTime;
    }

    public void setDestination(String destination) {
        this.destination = destination;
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

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }
}
