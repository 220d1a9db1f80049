/*
 * Names one chosen flight segment for a booking by cabin price id, round type, flight number and a
 * unique value. FlightOrderSubmitVO holds a list of these.
 */
package com.cydenix.base.model.trip.airplane;

import java.io.Serializable;

/**
 * 航程信息
 */
public class FlightSegInfo implements Serializable {

    /**
     * 舱位id
     */
    private String cabinPriceId;
    /***
     * 类型
     */
    private int roundType;
    /***
     * 航班号
     */
    private String flightNumber;
    /***
     * 唯一值
     */
    private String uuid;

    public String getCabinPriceId() {
        return cabinPriceId;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    /**
     * roundType is a primitive int, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    public int getRoundType() {
        return roundType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCabinPriceId(String cabinPriceId) {
        this.cabinPriceId = cabinPriceId;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setRoundType(int roundType) {
        this.roundType = roundType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Lists all four fields, with roundType printed as a bare number.
     */
    @Override
    public String toString() {
        return "flightSegInfo{" +
                "cabinPriceId='" + cabinPriceId + '\'' +
                ", roundType=" + roundType +
                ", flightNumber='" + flightNumber + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
