/*
 * Serializable response for one flight cabin offer: an amount code, the cabin's name and id, and
 * fee, tax, discount and price values. All of them are Strings set and read through plain
 * accessors, and toString prints them all.
 */
package com.cydenix.base.model.trip.airplane;

import java.io.Serializable;

public class CurrentAirPlaneResponse implements Serializable {
    /**
     * Like every field below, it stays null until a setter or a deserializer assigns it.
     */
    private  String amountCode;

    public String getAmountCode() {
        return amountCode;
    }

    public void setAmountCode(String amountCode) {
        this.amountCode = amountCode;
    }

    /**
     * Static, so Java serialization never writes it; it is one fixed string shared by every
     * instance.
     */
    public static final String TAG = "CurrentAirPlaneResponse";

    /**
     * Prices, fees and taxes are Strings, not numbers, so a caller must parse them before any
     * arithmetic and handle null or non-numeric text.
     */
    private String baggageRulesSimpleDesc;
    private String cabinName;
    private String cabinPriceId;
    private String changeFee;
    private String discount;
    private String minPrice;
    private String serviceFee;
    private String taxConstruct;
    private String taxFuel;
    private String upgradeFee;

    public String getBaggageRulesSimpleDesc() {
        return baggageRulesSimpleDesc;
    }

    public String getCabinName() {
        return cabinName;
    }

    public String getCabinPriceId() {
        return cabinPriceId;
    }

    public String getChangeFee() {
        return changeFee;
    }

    public String getDiscount() {
        return discount;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getTaxConstruct() {
        return taxConstruct;
    }

    public String getTaxFuel() {
        return taxFuel;
    }

    public String getUpgradeFee() {
        return upgradeFee;
    }

    public void setBaggageRulesSimpleDesc(String baggageRulesSimpleDesc) {
        this.baggageRulesSimpleDesc = baggageRulesSimpleDesc;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public void setCabinPriceId(String cabinPriceId) {
        this.cabinPriceId = cabinPriceId;
    }

    public void setChangeFee(String changeFee) {
        this.changeFee = changeFee;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setTaxConstruct(String taxConstruct) {
        this.taxConstruct = taxConstruct;
    }

    public void setTaxFuel(String taxFuel) {
        this.taxFuel = taxFuel;
    }

    public void setUpgradeFee(String upgradeFee) {
        this.upgradeFee = upgradeFee;
    }

    @Override
    public String toString() {
        // The first four fields print inside quotes and the fee and price fields without them, so
        // an empty string shows as '' in the first group but as nothing in the second.
        return "CurrentAirPlaneResponse{" +
                "amountCode='" + amountCode + '\'' +
                ", baggageRulesSimpleDesc='" + baggageRulesSimpleDesc + '\'' +
                ", cabinName='" + cabinName + '\'' +
                ", cabinPriceId='" + cabinPriceId + '\'' +
                ", changeFee=" + changeFee +
                ", discount=" + discount +
                ", minPrice=" + minPrice +
                ", serviceFee=" + serviceFee +
                ", taxConstruct=" + taxConstruct +
                ", taxFuel=" + taxFuel +
                ", upgradeFee=" + upgradeFee +
                '}';
    }
}
