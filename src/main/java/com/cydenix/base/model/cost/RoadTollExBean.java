/*
 * Holds the extra fields of a road toll invoice: area, plate, vehicle type, entry and exit points,
 * a highway flag, the kind and an invoice time. Each property is set and read on its own, with no
 * checks between them.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;

public class RoadTollExBean implements Serializable {
    private String area;//区域
    private String carNumber;//车牌
    private String carType;//车型
    private String entrance;
    private String exit;
    /**
     * The highway flag is a String rather than a boolean, so any value callers store is kept as
     * is, and null means it was never set.
     */
    private String highwayFlag;
    private String kindType;
    /**
     * An int, so an unset time reads as 0.
     */
    private int time;//发票时间


    public String getArea() {
        return area;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarType() {
        return carType;
    }

    public String getEntrance() {
        return entrance;
    }

    public String getExit() {
        return exit;
    }

    public String getHighwayFlag() {
        return highwayFlag;
    }

    public String getKindType() {
        return kindType;
    }

    public int getTime() {
        return time;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public void setExit(String exit) {
        this.exit = exit;
    }

    public void setHighwayFlag(String highwayFlag) {
        this.highwayFlag = highwayFlag;
    }

    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
