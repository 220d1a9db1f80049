/*
 * Serializable record of bus ticket details: travel date and time, start and destination stations,
 * passenger category, ticket number, rider and rider's identity number. Each is an unparsed string
 * with a plain getter and setter. Nothing checks formats or links the fields, so every value is
 * kept exactly as supplied.
 */
package com.cydenix.base.model.invoice;

import java.io.Serializable;

/**
 * describe: 汽车票
 */

public class BusExInfo implements Serializable {
    /**
     * Date and time sit in separate strings with no fixed format, so combining them into one
     * moment is left to whoever reads them.
     */
    private String certainDate;//乘车日期
    private String certainTime;//乘车时间
    private String destination;//目的车站
    private String kindType;     //客运类别
    private String number;      //车票号码
    private String rider;      //乘车人
    private String startStation;//出发车站
    private String userIdCard;//乘车人身份证号

    public String getCertainDate() {
        return certainDate;
    }

    public String getCertainTime() {
        return certainTime;
    }

    public String getDestination() {
        return destination;
    }

    public String getKindType() {
        return kindType;
    }

    public String getNumber() {
        return number;
    }

    public String getRider() {
        return rider;
    }

    public String getStartStation() {
        return startStation;
    }

    public String getUserIdCard() {
        return userIdCard;
    }

    public void setCertainDate(String certainDate) {
        this.certainDate = certainDate;
    }

    public void setCertainTime(String certainTime) {
        this.certainTime = certainTime;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRider(String rider) {
        this.rider = rider;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }
}
