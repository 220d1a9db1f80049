/*
 * Serializable bean for the hotel part of an order: city, hotel name, room type, stay times and
 * room and night counts. Fields pass through plain getters and setters, and nothing derives one
 * field from another or checks them against each other.
 */
package com.cydenix.base.model.documents.order;

import java.io.Serializable;

public class TravelOrdersHotelInfo implements Serializable {
    private String city;
    private long endAt;
    private String hotelName;
    /**
     * Counts are held as text alongside the numeric roomsNumber and roomIndex; nothing keeps
     * roomCountStr and roomsNumber in agreement.
     */
    private String nightCountStr;
    private String roomCountStr;
    /**
     * Primitive long, so it reads as 0 when never set, which cannot be told apart from an explicit
     * 0.
     */
    private long roomIndex;
    private String roomType;
    private long roomsNumber;
    /**
     * Like endAt, a primitive long that is 0 until set; no start-before-end order is checked.
     */
    private long startAt;
    private String travelOrdersId;

    public String getCity() {
        return this.city;
    }

    public long getEndAt() {
        return this.endAt;
    }

    public String getHotelName() {
        return this.hotelName;
    }

    public String getNightCountStr() {
        return this.nightCountStr;
    }

    public String getRoomCountStr() {
        return this.roomCountStr;
    }

    public long getRoomIndex() {
        return this.roomIndex;
    }

    public String getRoomType() {
        return this.roomType;
    }

    public long getRoomsNumber() {
        return this.roomsNumber;
    }

    public long getStartAt() {
        return this.startAt;
    }

    public String getTravelOrdersId() {
        return this.travelOrdersId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setNightCountStr(String nightCountStr) {
        this.nightCountStr = nightCountStr;
    }

    public void setRoomCountStr(String roomCountStr) {
        this.roomCountStr = roomCountStr;
    }

    public void setRoomIndex(long roomIndex) {
        this.roomIndex = roomIndex;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setRoomsNumber(long roomsNumber) {
        this.roomsNumber = roomsNumber;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public void setTravelOrdersId(String travelOrdersId) {
        this.travelOrdersId = travelOrdersId;
    }
}
