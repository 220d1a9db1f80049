/*
 * Keeps a start and end city, a start and end date and an int businessType together as one
 * Serializable record, with plain getters and setters and a toString for logging.
 */
package com.cydenix.base.model.trip.airplane;

import com.cydenix.base.model.city.CityInfo;

import java.io.Serializable;
import java.util.Date;

/**
 * 机票业务模块缓存类
 */
public class TicketCacheMainInfo implements Serializable {
    public static final String TAG = "TicketCacheMainInfo";
    /**
     * 出行起点
     */
    private CityInfo startCity;
    /**
     * 出行终点
     */
    private CityInfo endCity;

    /**
     * 出行起点日期
     */
    private Date startDate;
    /**
     * 出行终点日期
     */
    private Date endDate;
    /**
     * 业务类型
     */
    private int businessType;


    /**
     * businessType is 0 until set, and no range is checked on it.
     */
    public int getBusinessType() {
        return businessType;
    }

    public CityInfo getEndCity() {
        return endCity;
    }

    public Date getEndDate() {
        return endDate;
    }

    public CityInfo getStartCity() {
        return startCity;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setEndCity(CityInfo endCity) {
        this.endCity = endCity;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setStartCity(CityInfo startCity) {
        this.startCity = startCity;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {
        // Cities print through CityInfo's own toString and dates through Date.toString, with null
        // for any unset field. Java serialization of this object requires CityInfo to be
        // Serializable whenever a city is set.
        return "TicketCacheMainInfo{" +
                "startCity=" + startCity +
                ", endCity=" + endCity +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", businessType=" + businessType +
                '}';
    }
}
