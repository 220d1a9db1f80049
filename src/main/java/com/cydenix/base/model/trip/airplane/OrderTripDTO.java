/*
 * Holds one flight leg of an order as a flat set of text fields, filled through setters and read
 * back through getters, with no logic linking any two fields. Every field is a String, including
 * those named for amounts, fees, times and identifiers, so nothing here parses, rounds or
 * validates a value, and any arithmetic or date handling falls to the caller. Because every field
 * is a String and none is transient, Java serialization covers the whole object. toString prints
 * all 43 fields for logging.
 */
package com.cydenix.base.model.trip.airplane;

import java.io.Serializable;

/**
 * DESC: 显示订单航班数据实体类
 */
public class OrderTripDTO implements  Serializable {
    /**
     * Every field starts null and stays null until its setter runs, since nothing here assigns
     * defaults, so readers must handle null for any field the filling code skipped.
     */
    private String aircraftType;
    private String airportTax;
    /**
     * amount is stored as given and is never derived here from airportTax, bunkerFee, serviceFee
     * or any other fee field, so changing one fee leaves amount unchanged.
     */
    private String amount;
    private String bunkerFee;
    private String cabin;
    private String changeFee;
    /**
     * createAt and updateAt are text, not dates, so comparing them as strings orders them by time
     * only if both use the same fixed-width format.
     */
    private String createAt;
    private String dayOfWeek;
    /**
     * duration and durationText are separate fields; setting one never updates the other, so both
     * have to be set together to stay consistent.
     */
    private String duration;
    private String durationText;
    /**
     * The end* fields mirror the start* fields below one for one; no check here ties a start value
     * to its end value or requires startAt to come before endAt.
     */
    private String endAirportCode;
    private String endAt;
    private String endPlace;
    private String endSite;
    private String endTerminal;
    private String flightCompanyCode;
    private String flightCompanyName;
    private String flightLegId;
    private String flightNo;
    private String guestPayFee;
    /**
     * id and orderId are independent strings; nothing here requires either to be non-null or the
     * two to differ.
     */
    private String id;
    private String logo;
    private String meal;
    private String monthAndDay;
    private String orderId;
    /**
     * roundType and roundTypeText, like the duration pair, are kept apart, and setting one does
     * not refresh the other.
     */
    private String roundType;
    private String roundTypeText;
    private String saleDiscount;
    private String serviceFee;
    /**
     * The share* fields are set independently of flightCompanyName, logo and flightNo, so they may
     * be null while those are filled, or the reverse.
     */
    private String shareCompanyLogo;
    private String shareCompanyName;
    private String shareFlightNumber;
    private String startAirportCode;
    private String startAt;
    private String startPlace;
    private String startSite;
    private String startTerminal;
    /**
     * stopCitys is a single string, not a list; splitting it into several stops is left to whoever
     * reads it.
     */
    private String stopCitys;
    private String thirdCabinId;
    private String ticketPrice;
    private String tripInfo;
    private String updateAt;
    private String upgradeFee;


    /**
     * Getters return the stored String as is; String is immutable, so a caller cannot change this
     * object's state through a returned value.
     */
    public String getAircraftType() {
        return aircraftType;
    }

    public String getAirportTax() {
        return airportTax;
    }

    public String getAmount() {
        return amount;
    }

    public String getBunkerFee() {
        return bunkerFee;
    }

    public String getCabin() {
        return cabin;
    }

    public String getChangeFee() {
        return changeFee;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public String getDuration() {
        return duration;
    }

    public String getDurationText() {
        return durationText;
    }

    public String getEndAirportCode() {
        return endAirportCode;
    }

    public String getEndAt() {
        return endAt;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public String getEndSite() {
        return endSite;
    }

    public String getEndTerminal() {
        return endTerminal;
    }

    public String getFlightCompanyCode() {
        return flightCompanyCode;
    }

    public String getFlightCompanyName() {
        return flightCompanyName;
    }

    public String getFlightLegId() {
        return flightLegId;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getGuestPayFee() {
        return guestPayFee;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getMeal() {
        return meal;
    }

    public String getMonthAndDay() {
        return monthAndDay;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRoundType() {
        return roundType;
    }

    public String getRoundTypeText() {
        return roundTypeText;
    }

    public String getSaleDiscount() {
        return saleDiscount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getShareCompanyLogo() {
        return shareCompanyLogo;
    }

    public String getShareCompanyName() {
        return shareCompanyName;
    }

    public String getShareFlightNumber() {
        return shareFlightNumber;
    }

    public String getStartAirportCode() {
        return startAirportCode;
    }

    public String getStartAt() {
        return startAt;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public String getStartSite() {
        return startSite;
    }

    public String getStartTerminal() {
        return startTerminal;
    }

    public String getStopCitys() {
        return stopCitys;
    }

    public String getThirdCabinId() {
        return thirdCabinId;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public String getTripInfo() {
        return tripInfo;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public String getUpgradeFee() {
        return upgradeFee;
    }

    /**
     * Setters store the argument without trimming or checks, so null, an empty string or a
     * non-numeric fee is kept exactly as passed.
     */
    public void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    public void setAirportTax(String airportTax) {
        this.airportTax = airportTax;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBunkerFee(String bunkerFee) {
        this.bunkerFee = bunkerFee;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public void setChangeFee(String changeFee) {
        this.changeFee = changeFee;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public void setEndAirportCode(String endAirportCode) {
        this.endAirportCode = endAirportCode;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public void setEndSite(String endSite) {
        this.endSite = endSite;
    }

    public void setEndTerminal(String endTerminal) {
        this.endTerminal = endTerminal;
    }

    public void setFlightCompanyCode(String flightCompanyCode) {
        this.flightCompanyCode = flightCompanyCode;
    }

    public void setFlightCompanyName(String flightCompanyName) {
        this.flightCompanyName = flightCompanyName;
    }

    public void setFlightLegId(String flightLegId) {
        this.flightLegId = flightLegId;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setGuestPayFee(String guestPayFee) {
        this.guestPayFee = guestPayFee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public void setMonthAndDay(String monthAndDay) {
        this.monthAndDay = monthAndDay;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRoundType(String roundType) {
        this.roundType = roundType;
    }

    public void setRoundTypeText(String roundTypeText) {
        this.roundTypeText = roundTypeText;
    }

    public void setSaleDiscount(String saleDiscount) {
        this.saleDiscount = saleDiscount;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setShareCompanyLogo(String shareCompanyLogo) {
        this.shareCompanyLogo = shareCompanyLogo;
    }

    public void setShareCompanyName(String shareCompanyName) {
        this.shareCompanyName = shareCompanyName;
    }

    public void setShareFlightNumber(String shareFlightNumber) {
        this.shareFlightNumber = shareFlightNumber;
    }

    public void setStartAirportCode(String startAirportCode) {
        this.startAirportCode = startAirportCode;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public void setStartSite(String startSite) {
        this.startSite = startSite;
    }

    public void setStartTerminal(String startTerminal) {
        this.startTerminal = startTerminal;
    }

    public void setStopCitys(String stopCitys) {
        this.stopCitys = stopCitys;
    }

    public void setThirdCabinId(String thirdCabinId) {
        this.thirdCabinId = thirdCabinId;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setTripInfo(String tripInfo) {
        this.tripInfo = tripInfo;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpgradeFee(String upgradeFee) {
        this.upgradeFee = upgradeFee;
    }

    @Override
    public String toString() {
        // Builds one line listing all 43 fields in declaration order, each value wrapped in single
        // quotes. A null field prints as 'null', so an unset aircraftType gives
        // aircraftType='null', which cannot be told apart from the text "null". Values are
        // inserted without escaping, so a value holding a quote or a comma makes the line
        // ambiguous to split; the result suits logging, not parsing.
        return "OrderTripDTO{" +
                "aircraftType='" + aircraftType + '\'' +
                ", airportTax='" + airportTax + '\'' +
                ", amount='" + amount + '\'' +
                ", bunkerFee='" + bunkerFee + '\'' +
                ", cabin='" + cabin + '\'' +
                ", changeFee='" + changeFee + '\'' +
                ", createAt='" + createAt + '\'' +
                ", dayOfWeek='" + dayOfWeek + '\'' +
                ", duration='" + duration + '\'' +
                ", durationText='" + durationText + '\'' +
                ", endAirportCode='" + endAirportCode + '\'' +
                ", endAt='" + endAt + '\'' +
                ", endPlace='" + endPlace + '\'' +
                ", endSite='" + endSite + '\'' +
                ", endTerminal='" + endTerminal + '\'' +
                ", flightCompanyCode='" + flightCompanyCode + '\'' +
                ", flightCompanyName='" + flightCompanyName + '\'' +
                ", flightLegId='" + flightLegId + '\'' +
                ", flightNo='" + flightNo + '\'' +
                ", guestPayFee='" + guestPayFee + '\'' +
                ", id='" + id + '\'' +
                ", logo='" + logo + '\'' +
                ", meal='" + meal + '\'' +
                ", monthAndDay='" + monthAndDay + '\'' +
                ", orderId='" + orderId + '\'' +
                ", roundType='" + roundType + '\'' +
                ", roundTypeText='" + roundTypeText + '\'' +
                ", saleDiscount='" + saleDiscount + '\'' +
                ", serviceFee='" + serviceFee + '\'' +
                ", shareCompanyLogo='" + shareCompanyLogo + '\'' +
                ", shareCompanyName='" + shareCompanyName + '\'' +
                ", shareFlightNumber='" + shareFlightNumber + '\'' +
                ", startAirportCode='" + startAirportCode + '\'' +
                ", startAt='" + startAt + '\'' +
                ", startPlace='" + startPlace + '\'' +
                ", startSite='" + startSite + '\'' +
                ", startTerminal='" + startTerminal + '\'' +
                ", stopCitys='" + stopCitys + '\'' +
                ", thirdCabinId='" + thirdCabinId + '\'' +
                ", ticketPrice='" + ticketPrice + '\'' +
                ", tripInfo='" + tripInfo + '\'' +
                ", updateAt='" + updateAt + '\'' +
                ", upgradeFee='" + upgradeFee + '\'' +
                '}';
    }
}
