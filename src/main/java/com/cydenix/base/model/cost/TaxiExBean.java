/*
 * Holds the extra fields of a taxi receipt: where it was issued, the plate, date, boarding and
 * alighting times, mileage and kind. Boarding and alighting are kept both as two ints and as one
 * combined String, and the bean does not keep these in step.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;

public class TaxiExBean implements Serializable {
    private String area;
    private String carNumber;
    private String city;
    private int date;
    private int downTime;
    private String kindType;
    /**
     * Mileage is an int, so fractional distances cannot be stored here, and an unset value reads
     * 0.
     */
    private int mileage;
    private String province;
    /**
     * Filled only through setUpDownTime; changing upTime or downTime never updates it, and vice
     * versa.
     */
    private String upDownTime;
    private int upTime;

    public String getArea() {
        return this.area;
    }

    public String getCarNumber() {
        return this.carNumber;
    }

    public String getCity() {
        return this.city;
    }

    public int getDate() {
        return this.date;
    }

    public int getDownTime() {
        return this.downTime;
    }

    public String getKindType() {
        return this.kindType;
    }

    public int getMileage() {
        return this.mileage;
    }

    public String getProvince() {
        return this.province;
    }

    public String getUpDownTime() {
        return this.upDownTime;
    }

    public int getUpTime() {
        return this.upTime;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setDownTime(int downTime) {
        this.downTime = downTime;
    }

    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setUpDownTime(String upDownTime) {
        this.upDownTime = upDownTime;
    }

    public void setUpTime(int upTime) {
        this.upTime = upTime;
    }
}
