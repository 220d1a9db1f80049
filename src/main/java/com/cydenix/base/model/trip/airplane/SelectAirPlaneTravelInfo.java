/*
 * Gathers the values of a flight search and the chosen flight's fare details, plus screen-side
 * state such as dates, city names and the selected flight. Private fields move through getters and
 * setters, while public fields marked @Expose(deserialize = false) are written by callers
 * directly. tripType is kept as the text "0" or "1", and the boolean setter converts to that form.
 */
package com.cydenix.base.model.trip.airplane;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

/**
 * DESC: 选择出行信息
 */
public class SelectAirPlaneTravelInfo implements Serializable {
    /**
     * TAG is static, so neither Gson nor Java serialization writes it as part of an instance.
     */
    public static final String TAG = "SelectAirPlaneTravelInfo";
    /**
     * 机型
     */
    private String aircraftType;
    private String cabinName;
    /**
     * 改签费
     */
    private String changeFee;
    private String company;

    /**
     * 出发日期
     */
    private String depDate;
    /**
     * 到达城市三字码
     */
    private String dstCityCode;
    /**
     * 航空公司代码
     */
    private String flightCompanyCode;
    /**
     * 航班号
     */
    private String flightNumber;
    /**
     * 航班搜索缓存主键
     */
    private String flightSearchCacheKey;
    private String flyType;
    /**
     * 是否改签搜索
     */
    private int isChangeSearch;

    @Expose(deserialize = false)
    public boolean isSingWay = true;
    /**
     * orderDetailDTO and currentFlightInfo are not transient, so Java serialization writes them
     * too and throws NotSerializableException if a non-null one's class is not Serializable.
     */
    @Expose(deserialize = false)
    public OrderDetailDTO orderDetailDTO;
    /**
     * 出发城市三字码
     */
    private String orgCityCode;
    /**
     * 按价格或时间排序
     */
    private int priceOrTimeOrder;
    /**
     * 销售折扣
     */
    private String saleDiscount;
    /**
     * 出发时间段
     */
    private String timeslot;
    /**
     * 票价
     */
    private String ticketPrice;
    /**
     * 出发日期
     */
    @Expose(deserialize = false)
    public Date startDate;

    /**
     * 结束日期
     */
    @Expose(deserialize = false)
    public Date endDate;
    private String uuid;
    /**
     * 行程类型，"1" 或 "0"
     */
    private String tripType = "0";

    /**
     * startCity and endCity are separate from orgCityCode and dstCityCode; setting one pair leaves
     * the other untouched.
     */
    @Expose(deserialize = false)
    public String startCity;
    /**
     * 航班信息
     */
    @Expose(deserialize = false)
    public FlightAirlineDTO  currentFlightInfo;

    @Expose(deserialize = false)
    public String endCity;
    public String getAircraftType() {
        return aircraftType;
    }

    public String getCabinName() {
        return cabinName;
    }

    public String getChangeFee() {
        return changeFee;
    }

    public String getCompany() {
        return company;
    }

    public String getDepDate() {
        return depDate;
    }

    public String getDstCityCode() {
        return dstCityCode;
    }

    public String getFlightCompanyCode() {
        return flightCompanyCode;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getFlightSearchCacheKey() {
        return flightSearchCacheKey;
    }

    public String getFlyType() {
        return flyType;
    }

    /**
     * The class has a no-arg constructor, so Gson runs the field initializers: JSON lacking these
     * keys leaves isChangeSearch and priceOrTimeOrder at 0, tripType at "0" and isSingWay true.
     */
    public int getIsChangeSearch() {
        return isChangeSearch;
    }

    public String getOrgCityCode() {
        return orgCityCode;
    }

    public int getPriceOrTimeOrder() {
        return priceOrTimeOrder;
    }

    public String getSaleDiscount() {
        return saleDiscount;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public String getTimeslot() {
        return timeslot;
    }

    public String getTripType() {
        return tripType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public void setChangeFee(String changeFee) {
        this.changeFee = changeFee;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    public void setDstCityCode(String dstCityCode) {
        this.dstCityCode = dstCityCode;
    }

    public void setFlightCompanyCode(String flightCompanyCode) {
        this.flightCompanyCode = flightCompanyCode;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setFlightSearchCacheKey(String flightSearchCacheKey) {
        this.flightSearchCacheKey = flightSearchCacheKey;
    }

    public void setFlyType(String flyType) {
        this.flyType = flyType;
    }

    public void setIsChangeSearch(int isChangeSearch) {
        this.isChangeSearch = isChangeSearch;
    }

    public void setOrgCityCode(String orgCityCode) {
        this.orgCityCode = orgCityCode;
    }

    public void setPriceOrTimeOrder(int priceOrTimeOrder) {
        this.priceOrTimeOrder = priceOrTimeOrder;
    }

    public void setSaleDiscount(String saleDiscount) {
        this.saleDiscount = saleDiscount;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setTimeslot(String timeslot) {
        this.timeslot = timeslot;
    }

    /**
     * Stores any string unchecked, so a value other than "0" or "1" is kept as given; only the
     * boolean overload limits the value to those two.
     */
    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    /**
     * Maps true to "1" and false to "0", so setTripType(true) makes getTripType() return "1";
     * neither overload changes isSingWay.
     */
    public void setTripType(boolean tripType) {
        this.tripType = tripType ? "1" : "0";
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Leaves out flightNumber, flightSearchCacheKey, orderDetailDTO, currentFlightInfo,
        // startCity and endCity; an unset date prints as 'null'.
        return "SelectAirPlaneTravelInfo{" +
                "isSingWay=" + isSingWay +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", orgCityCode='" + orgCityCode + '\'' +
                ", dstCityCode='" + dstCityCode + '\'' +
                ", depDate='" + depDate + '\'' +
                ", uuid='" + uuid + '\'' +
                ", tripType='" + tripType + '\'' +
                ", isChangeSearch=" + isChangeSearch +
                ", flightCompanyCode='" + flightCompanyCode + '\'' +
                ", ticketPrice='" + ticketPrice + '\'' +
                ", saleDiscount='" + saleDiscount + '\'' +
                ", changeFee='" + changeFee + '\'' +
                ", priceOrTimeOrder=" + priceOrTimeOrder +
                ", flyType='" + flyType + '\'' +
                ", aircraftType='" + aircraftType + '\'' +
                ", timeslot='" + timeslot + '\'' +
                ", cabinName='" + cabinName + '\'' +
                ", company='" + company + '\'' +
                '}';
    }
}
