/*
 * Serializable car-hire part of a travel order, linked back to the order by travelOrdersId. It has
 * plain getters and setters with no validation, so string fields may be null.
 */
package com.briletec.model.documents.order;

import java.io.Serializable;

public class TravelOrdersCarInfo implements Serializable {
    private String travelOrdersId;
    /**
     * Primitive longs, so an unset start or end time reads as 0 rather than null. The class itself
     * does not check that endAt comes after startAt.
     */
    private long startAt;//开始时间
    private long endAt;//结束时间
    /**
     * Stored as a String code, so compare against "1" to "4" as strings rather than as ints.
     */
    private String carType;//	用车类型,1.市内接机,2.市内送机,3.时租,4.日租
    private String endPlace;//	到达地点详细名称
    private String startPlace;//	出发地点详细名称
    private String vehicleType;//	车辆类型

    public String getCarType() {
        return carType;
    }

    public long getEndAt() {
        return endAt;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public long getStartAt() {
        return startAt;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public String getTravelOrdersId() {
        return travelOrdersId;
    }

    public String getVehicleType() {
        return vehicleType;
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
