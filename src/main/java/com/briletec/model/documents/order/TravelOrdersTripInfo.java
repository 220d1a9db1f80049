/*
 * Serializable train or flight leg of a travel order, linked back by travelOrdersId. Fields for
 * both modes sit together: trainSeatType for trains, and flightSeatType and airLineName for
 * flights. Nothing enforces which of these are filled. Every accessor is a plain get or set, so no
 * field is derived from another.
 */
package com.briletec.model.documents.order;

import java.io.Serializable;

public class TravelOrdersTripInfo implements Serializable {

    private String travelOrdersId;//订单id
    private String seatTypeName;//九二、三；六二、三；G43；	座型名字
    private long startAt;//开始时间
    private long endAt;//结束时间
    /**
     * duration, durationText, startAt and endAt are independent. For example, setting startAt and
     * endAt 111 minutes apart leaves duration at 0 until setDuration(111) is called, and
     * durationText stays null until setDurationText is called.
     */
    private long duration;//	时间段 单位分钟
    private String durationText;//时间段文字：111分钟
    private String ticketNo;//		票号
    /**
     * Two pairs of locations are kept side by side: startPlace/endPlace and startSite/endSite.
     * Each setter touches only its own field, so a caller filling one pair should not assume the
     * other pair is set.
     */
    private String startPlace;//出发地点标准名称
    private String endPlace;//	到达地点标准名称
    private String startSite;//出发地点详细名称
    private String endSite;//	到达地点详细名称
    private String number;//	航班/车次号
    /**
     * Which seat field applies depends on the mode of the leg. Readers of a train leg should
     * expect flightSeatType and airLineName to be null, and the reverse for a flight.
     */
    private String trainSeatType;//火车座型
    private String flightSeatType;	//飞机座型
    private String airLineName;	//航空公司名字


    public String getAirLineName() {
        return airLineName;
    }

    public long getDuration() {
        return duration;
    }

    public String getDurationText() {
        return durationText;
    }

    public long getEndAt() {
        return endAt;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public String getEndSite() {
        return endSite;
    }

    public String getFlightSeatType() {
        return flightSeatType;
    }

    public String getNumber() {
        return number;
    }

    public String getSeatTypeName() {
        return seatTypeName;
    }

    public long getStartAt() {
        return startAt;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public String getStartSite() {
        return startSite;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getTrainSeatType() {
        return trainSeatType;
    }

    public String getTravelOrdersId() {
        return travelOrdersId;
    }

    public void setAirLineName(String airLineName) {
        this.airLineName = airLineName;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public void setEndSite(String endSite) {
        this.endSite = endSite;
    }

    public void setFlightSeatType(String flightSeatType) {
        this.flightSeatType = flightSeatType;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSeatTypeName(String seatTypeName) {
        this.seatTypeName = seatTypeName;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public void setStartSite(String startSite) {
        this.startSite = startSite;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setTrainSeatType(String trainSeatType) {
        this.trainSeatType = trainSeatType;
    }

    public void setTravelOrdersId(String travelOrdersId) {
        this.travelOrdersId = travelOrdersId;
    }
}
