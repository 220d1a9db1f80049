/*
 * Serializable bean for a flight or train segment of an order: places, stations, times, duration,
 * seat types, number and ticket number. Fields pass through plain getters and setters without
 * checks. Several values appear twice, such as duration as a number and as text, and seat type as
 * a flight field, a train field and a display name, and the class does not keep the pairs
 * consistent.
 */
package com.cydenix.base.model.documents.order;

import java.io.Serializable;

public class TravelOrdersTripInfo implements Serializable {
    private String airLineName;
    /**
     * Numeric duration beside durationText; neither is computed from startAt and endAt, so all
     * three can disagree.
     */
    private long duration;
    private String durationText;
    private long endAt;
    private String endPlace;
    private String endSite;
    /**
     * Separate flight and train seat fields plus seatTypeName; nothing here chooses one or clears
     * the other.
     */
    private String flightSeatType;
    private String number;
    private String seatTypeName;
    /**
     * Primitive long, reading 0 when unset; the unit is not fixed here.
     */
    private long startAt;
    private String startPlace;
    private String startSite;
    /**
     * Kept apart from number; both are free text with no format check.
     */
    private String ticketNo;
    private String trainSeatType;
    private String travelOrdersId;

    public String getAirLineName() {
        return this.airLineName;
    }

    public long getDuration() {
        return this.duration;
    }

    public String getDurationText() {
        return this.durationText;
    }

    public long getEndAt() {
        return this.endAt;
    }

    public String getEndPlace() {
        return this.endPlace;
    }

    public String getEndSite() {
        return this.endSite;
    }

    public String getFlightSeatType() {
        return this.flightSeatType;
    }

    public String getNumber() {
        return this.number;
    }

    public String getSeatTypeName() {
        return this.seatTypeName;
    }

    public long getStartAt() {
        return this.startAt;
    }

    public String getStartPlace() {
        return this.startPlace;
    }

    public String getStartSite() {
        return this.startSite;
    }

    public String getTicketNo() {
        return this.ticketNo;
    }

    public String getTrainSeatType() {
        return this.trainSeatType;
    }

    public String getTravelOrdersId() {
        return this.travelOrdersId;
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
