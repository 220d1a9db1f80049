/*
 * Holds one air ticket record as Serializable data: whole-number money amounts, a date held as an
 * int, passenger and ticket text fields, a list of ItinerariesBean entries and a verification
 * code. Each field has a plain getter and setter that store and return values unchanged, with no
 * cross-checks between fields.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;
import java.util.List;

public class AirExBean implements Serializable {

    /**
     * The money fields airportImprovementFee, fare, fuelSurcharges, premium, tax and total are
     * ints, so they carry no fractional part and read as 0 until set.
     */
    private int airportImprovementFee;
    /**
     * An int, not a date type; this class neither formats nor checks it, so how the digits are
     * read is left to the caller.
     */
    private int date;
    private int fare;
    private int fuelSurcharges;
    private String idCard;
    private String internationalFlag;
    private String kindType;
    private String name;
    private String number;
    private int premium;
    private String salesCode;
    private int tax;
    /**
     * Stored as given; nothing here adds fare, tax, fuelSurcharges, airportImprovementFee or
     * premium into it, so total and its parts can disagree unless set together.
     */
    private int total;
    private String unit;

    private List<ItinerariesBean> itineraries;
    /**
     * 航程校验码
     */
    private String verificationCode;

    public int getAirportImprovementFee() {
        return airportImprovementFee;
    }

    public int getDate() {
        return date;
    }

    public int getFare() {
        return fare;
    }

    public int getFuelSurcharges() {
        return fuelSurcharges;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getInternationalFlag() {
        return internationalFlag;
    }

    /**
     * Returns the list that was set, not a copy, so edits through it change this bean's
     * itineraries; it is null until setItineraries is called.
     */
    public List<ItinerariesBean> getItineraries() {
        return itineraries;
    }

    public String getKindType() {
        return kindType;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getPremium() {
        return premium;
    }

    public String getSalesCode() {
        return salesCode;
    }

    public int getTax() {
        return tax;
    }

    public int getTotal() {
        return total;
    }

    public String getUnit() {
        return unit;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setAirportImprovementFee(int airportImprovementFee) {
        this.airportImprovementFee = airportImprovementFee;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setFare(int fare) {
        this.fare = fare;
    }

    public void setFuelSurcharges(int fuelSurcharges) {
        this.fuelSurcharges = fuelSurcharges;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setInternationalFlag(String internationalFlag) {
        this.internationalFlag = internationalFlag;
    }

    public void setItineraries(List<ItinerariesBean> itineraries) {
        this.itineraries = itineraries;
    }

    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPremium(int premium) {
        this.premium = premium;
    }

    public void setSalesCode(String salesCode) {
        this.salesCode = salesCode;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

}
