/*
 * Serializable request bean for a mileage record: start and end coordinates, two mileage readings,
 * start and end place names and a reason. It only stores and returns values; the coordinates are
 * boxed Double objects and every other field is a String, with no validation or conversion.
 */
package com.cydenix.base.model.mileage;

import java.io.Serializable;

public class MileageRequestParamInfo implements Serializable {
    /**
     * "latitudeOfEnd" : "纬度",
     * "latitudeOfStart" : "纬度",
     * "longitudeOfEnd" : "经度",
     * "longitudeOfStart" : "经度",
     * "mileageEnd" : "终点公里",
     * "mileageSys ":”点击开始的公里“,
     * “pointOfEnd” : “终点”,
     * “pointOfStart” :“起点”,
     * “reason” :“原因”
     */
    private Double latitudeOfEnd;
    /**
     * Boxed Double, so each coordinate may be null; unboxing a null into a primitive double in
     * caller code throws NullPointerException.
     */
    private Double latitudeOfStart;
    private Double longitudeOfEnd;
    private Double longitudeOfStart;
    /**
     * Both mileage readings are Strings, so any arithmetic, such as end minus start, needs parsing
     * by the caller and must handle text that does not parse.
     */
    private String mileageEnd;
    private String mileageSys;
    private String pointOfEnd;
    private String pointOfStart;
    private String reason;

    public Double getLatitudeOfEnd() {
        return latitudeOfEnd;
    }

    public Double getLatitudeOfStart() {
        return latitudeOfStart;
    }

    public Double getLongitudeOfEnd() {
        return longitudeOfEnd;
    }

    public Double getLongitudeOfStart() {
        return longitudeOfStart;
    }

    public String getMileageEnd() {
        return mileageEnd;
    }

    public String getMileageSys() {
        return mileageSys;
    }

    public String getPointOfEnd() {
        return pointOfEnd;
    }

    public String getPointOfStart() {
        return pointOfStart;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Setters accept null and store it as is; nothing here checks latitude or longitude ranges.
     */
    public void setLatitudeOfEnd(Double latitudeOfEnd) {
        this.latitudeOfEnd = latitudeOfEnd;
    }

    public void setLatitudeOfStart(Double latitudeOfStart) {
        this.latitudeOfStart = latitudeOfStart;
    }

    public void setLongitudeOfEnd(Double longitudeOfEnd) {
        this.longitudeOfEnd = longitudeOfEnd;
    }

    public void setLongitudeOfStart(Double longitudeOfStart) {
        this.longitudeOfStart = longitudeOfStart;
    }

    public void setMileageEnd(String mileageEnd) {
        this.mileageEnd = mileageEnd;
    }

    public void setMileageSys(String mileageSys) {
        this.mileageSys = mileageSys;
    }

    public void setPointOfEnd(String pointOfEnd) {
        this.pointOfEnd = pointOfEnd;
    }

    public void setPointOfStart(String pointOfStart) {
        this.pointOfStart = pointOfStart;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
