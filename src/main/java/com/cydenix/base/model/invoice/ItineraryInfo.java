/*
 * Holds one leg of a trip as seven text fields: who carries it, when it leaves, where it starts
 * and ends, its service number and seat class. Every accessor stores or returns the field
 * unchanged, with no checks, so a field never set reads as null.
 */
package com.cydenix.base.model.invoice;

import java.io.Serializable;

public class ItineraryInfo implements Serializable {
    /**
     * 承运人
     */
    private String carrier;
    /**
     * 出发日期
     */
    private String certainDate;
    /**
     * 出发时间
     */
    private String certainTime;
    /**
     * 目的地
     */
    private String destination;
    /**
     * 车次/航班号
     */
    private String number;
    /**
     * 座位等级
     */
    private String seatLevel;
    /**
     * 起始地
     */
    private String startStation;

    public String getCarrier() {
        return carrier;
    }

    /**
     * Date and time are kept as separate strings in whatever format the caller supplies; nothing
     * here parses, joins or checks them, so any ordering or comparison has to parse both first.
     */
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

    public String getSeatLevel() {
        return seatLevel;
    }

    public String getStartStation() {
        return startStation;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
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

    public void setSeatLevel(String seatLevel) {
        this.seatLevel = seatLevel;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

}
