/*
 * Holds one point of a mileage trip: its record, kind, address, current coordinates, first-picked
 * coordinates, a reason that can only be read, a tag and a creation time. The kind is stored as a
 * String, not as the TYPE enum, so nothing here ties the stored text to the enum's four names.
 */
package com.cydenix.base.model.mileage;

import java.io.Serializable;

/**
 * One point of a mileage trip: where it is, what kind of point it is (TYPE) and the place first
 * picked for it (origin).
 */
public class MileageDepartureInfo implements Serializable {

    /**
     * ORIGIN the start, PASS a point on the way, OVER the end, FAIL a point whose location failed.
     */
    public enum TYPE {
        ORIGIN, PASS, OVER, FAIL
    }

    private String id;
    private String recordId;
    /**
     * Any string is accepted here, including text that matches none of the TYPE names.
     */
    private String type;
    private String address;
    /**
     * Boxed Doubles, so a point without a position can hold null; unboxing such a value throws
     * NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Kept apart from latitude and longitude, with their own setters, so changing the current
     * position leaves the first-picked one as it was.
     */
    private Double originLatitude;
    private Double originLongitude;
    /**
     * This field has no setter, unlike most fields in the class.
     */
    private String reason;
    private String tag;
    /**
     * The creation time is kept as text, and this class never parses it.
     */
    private String createAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getOriginLatitude() {
        return originLatitude;
    }

    public void setOriginLatitude(Double originLatitude) {
        this.originLatitude = originLatitude;
    }

    public Double getOriginLongitude() {
        return originLongitude;
    }

    public void setOriginLongitude(Double originLongitude) {
        this.originLongitude = originLongitude;
    }

    public String getReason() {
        return reason;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }
}
