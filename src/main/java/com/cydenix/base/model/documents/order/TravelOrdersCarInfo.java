/*
 * Serializable bean for the car part of an order: start and end place and time, car and vehicle
 * type, and the owning order's id. Values pass through plain getters and setters with no checks or
 * conversions.
 */
package com.cydenix.base.model.documents.order;

import java.io.Serializable;

public class TravelOrdersCarInfo implements Serializable {
    private String carType;
    /**
     * Primitive long, so an unset time reads as 0 rather than null; the time unit is not fixed
     * here.
     */
    private long endAt;
    private String endPlace;
    private long startAt;
    private String startPlace;
    private String travelOrdersId;
    /**
     * Separate from carType; the setters do not relate the two.
     */
    private String vehicleType;

    public String getCarType() {
        return this.carType;
    }

    public long getEndAt() {
        return this.endAt;
    }

    public String getEndPlace() {
        return this.endPlace;
    }

    public long getStartAt() {
        return this.startAt;
    }

    public String getStartPlace() {
        return this.startPlace;
    }

    public String getTravelOrdersId() {
        return this.travelOrdersId;
    }

    public String getVehicleType() {
        return this.vehicleType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public void setTravelOrdersId(String travelOrdersId) {
        this.travelOrdersId = travelOrdersId;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
