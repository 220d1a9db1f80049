/*
 * Serializable record of the fields read from an air itinerary receipt: fees, fare, insurance,
 * passenger name and identity number, sales code, total, unit and verification code, all held as
 * strings, plus a list of ItineraryInfo segments. Every value is stored and returned unchanged by
 * plain getters and setters. Nothing is parsed or checked, so any arithmetic on the amounts needs
 * parsing by the caller.
 */
package com.cydenix.base.model.invoice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * describe: 飞机票行程单
 */

public class AirExInfo implements Serializable {
    private String airportImprovementFee;//机场进建费
    private String fare;//票价
    private String fuelSurcharges;//燃油附加费
    private String idCard;//证件号码
    /**
     * Starts as an empty ArrayList, so a new object never returns null from getItineraries. The
     * field is public, though, and setItineraries accepts any list, including null, so code that
     * replaces it can break that.
     */
    public List<ItineraryInfo> itineraries=new ArrayList<>();  //行程信息
    private String name;//旅客姓名
    private String premium;//保险费
    private String salesCode;//销售单位代码
    private String total;//合计（大写）
    private String unit;//单 位
    private String verificationCode;//验证码

    public String getAirportImprovementFee() {
        return airportImprovementFee;
    }

    public String getFare() {
        return fare;
    }

    public String getFuelSurcharges() {
        return fuelSurcharges;
    }

    public String getIdCard() {
        return idCard;
    }

    public List<ItineraryInfo> getItineraries() {
        return itineraries;
    }

    public String getName() {
        return name;
    }

    public String getPremium() {
        return premium;
    }

    public String getSalesCode() {
        return salesCode;
    }

    public String getTotal() {
        return total;
    }

    public String getUnit() {
        return unit;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setAirportImprovementFee(String airportImprovementFee) {
        this.airportImprovementFee = airportImprovementFee;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public void setFuelSurcharges(String fuelSurcharges) {
        this.fuelSurcharges = fuelSurcharges;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Replaces the list reference outright rather than copying entries into the existing list.
     */
    public void setItineraries(List<ItineraryInfo> itineraries) {
        this.itineraries = itineraries;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setSalesCode(String salesCode) {
        this.salesCode = salesCode;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
