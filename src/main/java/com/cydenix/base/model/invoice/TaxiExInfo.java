/*
 * Carries the extra fields of a taxi receipt: area, plate, pick-up and drop-off times as strings,
 * and mileage as a boxed Double.
 */
package com.cydenix.base.model.invoice;

import java.io.Serializable;

public class TaxiExInfo implements Serializable {
    /**
     * 地区码
     */
    private String area;
    /**
     * 车牌号码
     */
    private String carNumber;
    /**
     * 下车时间
     */
    private String downTime;
    /**
     * 行程里程数
     */
    private Double mileage;
    /**
     * 上车时间
     */
    private String upTime;

    public String getArea() {
        return area;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getDownTime() {
        return downTime;
    }

    /**
     * The Double stays null until setMileage is called, so assigning the result to a double
     * unboxes it and throws NullPointerException; check for null first.
     */
    public Double getMileage() {
        return mileage;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

}
