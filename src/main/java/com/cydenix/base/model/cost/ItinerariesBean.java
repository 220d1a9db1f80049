/*
 * Holds one itinerary entry's carrier, number, seat level, stations and date and time as plain
 * properties that callers fill through setters and read back through getters. Nothing is validated
 * or derived, and the class is Serializable, so instances can pass through Java serialization with
 * their String and int fields.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;

public class ItinerariesBean implements Serializable {
    private String carrier;
    /**
     * Date and time are kept as ints, so an entry whose setters were never called reports 0 here
     * rather than null, and an unset value looks the same as an explicit 0.
     */
    private int certainDate;
    private int certainTime;
    private String destination;
    private String number;
    private String seatLevel;
    private String startStation;

    public String getCarrier() {
        return this.carrier;
    }

    public int getCertainDate() {
        return this.certainDate;
    }

    public int getCertainTime() {
        return this.certainTime;
    }

    public String getDestination() {
        return this.destination;
    }

    public String getNumber() {
        return this.number;
    }

    public String getSeatLevel() {
        return this.seatLevel;
    }

    public String getStartStation() {
        return this.startStation;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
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
