/*
 * Serializable hotel part of a travel order, linked back to the order by travelOrdersId. It stores
 * whatever is set, with no validation or derived values.
 */
package com.briletec.model.documents.order;

import java.io.Serializable;

public class TravelOrdersHotelInfo implements Serializable {
    private String travelOrdersId;
    /**
     * Primitive longs, so unset times read as 0 rather than null.
     */
    private long startAt;//开始时间
    private long endAt;//结束时间
    private String city;//城市代码
    private String hotelName;//	酒店名字
    /**
     * The room count is kept twice, as text here and as the long roomsNumber. The setters change
     * only their own field, so a caller that updates one must update the other to keep them in
     * step.
     */
    private String roomCountStr;
    private String roomType;//房间类型
    /**
     * Night count exists only as text. Arithmetic on it needs parsing by the caller, which must
     * handle values that are not numbers.
     */
    private String nightCountStr;//入住晚数字串
    private long roomsNumber;//房间数量
    /**
     * Both counts are primitive longs, so a value that was never set reads as 0, not null.
     */
    private long roomIndex;//人均入住

    public String getCity() {
        return city;
    }

    public long getEndAt() {
        return endAt;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getNightCountStr() {
        return nightCountStr;
    }

    public String getRoomCountStr() {
        return roomCountStr;
    }

    public long getRoomIndex() {
        return roomIndex;
    }

    public String getRoomType() {
        return roomType;
    }

    public long getRoomsNumber() {
        return roomsNumber;
    }

    public long getStartAt() {
        return startAt;
    }

    public String getTravelOrdersId() {
        return travelOrdersId;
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
