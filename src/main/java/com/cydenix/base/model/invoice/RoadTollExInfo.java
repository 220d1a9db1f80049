/*
 * Carries the extra fields of a road toll invoice: area, vehicle plate and type, entry and exit
 * points, a road type flag and the travel date, all as strings that are stored and returned
 * unchanged.
 */
package com.cydenix.base.model.invoice;

import java.io.Serializable;

public class RoadTollExInfo implements Serializable {
    /**
     * 大区名称
     */
    private String area;
    /**
     * 车牌号码
     */
    private String carNumber;
    /**
     * 车型
     */
    private String carType;
    /**
     * 入口站
     */
    private String entrance;
    /**
     * 出口站
     */
    private String exit;
    /**
     * 高速/国道标识
     */
    private String highwayFlag;
    /**
     * 通行日期
     */
    private String time;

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

    /**
     * highwayFlag is a string, not a boolean or enum, so any code that branches on it must compare
     * against the exact text the source sends; no allowed values are defined here.
     */
    public String getHighwayFlag() {
        return highwayFlag;
    }

    public String getTime() {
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

    public void setTime(String time) {
        this.time = time;
    }

}
