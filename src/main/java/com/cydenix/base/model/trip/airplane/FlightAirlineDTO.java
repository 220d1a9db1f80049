/*
 * Holds one flight choice as plain text: aircraft, departure and arrival airports with terminals
 * and times, cabin, fees, discount, stopovers, share airline details, a search cache key and a
 * lowest-cabin flag. Values go in through setters or Gson's field mapping and come out of the
 * getters unchanged, because nothing here parses, checks or converts them. The only derived
 * accessor, isMinPriceCabinAmount, reads minPriceCabinAmount by exact text match. The four public
 * fields at the end carry @Expose(deserialize = false), so a Gson instance that honors @Expose
 * keeps whatever code assigns to them rather than reading them from JSON.
 */
package com.cydenix.base.model.trip.airplane;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Has only the implicit no-arg constructor, so a new instance starts with every String null,
 * isMinPriceAirline false, roundType 0 and isBackWay true. Gson uses that constructor when one
 * exists, so parsed objects get the isBackWay default too. Java serialization derives the version
 * id from the class shape here, so adding, removing or retyping fields makes earlier serialized
 * copies unreadable.
 */
public class FlightAirlineDTO implements Serializable {

    /**
     * Static, so Gson and Java serialization both leave it out of an instance's data; it is a
     * constant string equal to the class name.
     */
    public final static String TAG = "FlightAirlineDTO";

    /*************************************************************************************************
     *
     * Airline基础信息
     *
     *************************************************************************************************/

    /**
     * 机型
     */
    private String aircraftName;
    /**
     * 机型
     */
    private String aircraftType;
    /***
     * 到达机场
     */
    private String arrAirportName;
    /**
     * 到达机场航站楼
     */
    private String arrTerm;
    /**
     * 到达机场时间
     */
    private String arrTime;
    /**
     * 舱位名称
     */
    private String cabinName;
    /***
     * 退票费
     */
    private String changeFee;
    /***
     * 公司logo
     */
    private String companyLogo;
    /***
     * 公司名称
     */
    private String companyName;
    /**
     * 起飞机场三字码
     */
    private String depAirportCode;
    /**
     * 起飞机场
     */
    private String depAirportName;
    /**
     * 起飞机场航站楼
     */
    private String depTerm;
    /**
     * 起飞机场时间
     */
    private String depTime;
    /**
     * 折扣
     */
    private String discount;
    /**
     * 保留期间最后一个最低舱位的的全价
     */
    private String exMinPrice;
    /**
     * 飞行时长
     */
    private String flightDurationStr;
    /***
     * 航班号
     */
    private String flightNumber;
    /**
     * 缓存key
     */
    private String flightSearchCacheKey;
    /**
     * （是否）膳食
     */
    private String haveMealText;
    /***
     * 降落机场三字码
     */
    private String landingAirportCode;
    /**
     * 是否是最低舱位
     */
    private boolean isMinPriceAirline;
    /**
     * 最低舱位的（升舱费）A-表示全价
     */
    private String minPriceCabinAmount;
    /***
     * 分享的航司logo
     */
    private String shareCompanyLogo;
    /***
     * 分享的航司名称
     */
    private String shareCompanyName;
    /***
     * 分享的航班号
     */
    private String shareFlightNumber;
    /**
     * 经停城市
     */
    private String stopCitys;
    /**
     * 经停次数
     */
    private String stopNumber;
    /***
     * 唯一编码
     */
    private String tripInfo;
    /**
     * 升舱费
     */
    private String upgradeFee;

    /********************************************航司信息 ****************************************************/

    public String getAircraftName() {
        return aircraftName;
    }

    public String getAircraftType() {
        return aircraftType;
    }


    public String getArrAirportName() {
        return arrAirportName;
    }

    public String getArrTerm() {
        return arrTerm;
    }

    /**
     * Times, like every value here except the booleans and roundType, are kept as the received
     * text. Any ordering or duration math has to parse them first, and an unset value comes back
     * as null.
     */
    public String getArrTime() {
        return arrTime;
    }

    public String getCabinName() {
        return cabinName;
    }

    /**
     * Fees, discount and prices are Strings, so adding a changeFee of "50" to an upgradeFee of
     * "120" needs explicit parsing. Plain string concatenation would give "50120".
     */
    public String getChangeFee() {
        return changeFee;
    }


    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepAirportCode() {
        return depAirportCode;
    }

    public String getDepAirportName() {
        return depAirportName;
    }

    public String getDepTerm() {
        return depTerm;
    }

    public String getDepTime() {
        return depTime;
    }

    public String getDiscount() {
        return discount;
    }


    public String getExMinPrice() {
        return exMinPrice;
    }


    public String getFlightDurationStr() {
        return flightDurationStr;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    /**
     * Returns the key exactly as set; this class neither builds nor checks it.
     */
    public String getFlightSearchCacheKey() {
        return flightSearchCacheKey;
    }


    public String getHaveMealText() {
        return haveMealText;
    }

    public String getLandingAirportCode() {
        return landingAirportCode;
    }

    /**
     * Returns the raw text, which may be the marker value tested by isMinPriceCabinAmount. Parsing
     * "A" as a number would fail, so test that method first.
     */
    public String getMinPriceCabinAmount() {
        return minPriceCabinAmount;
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

    public String getStopCitys() {
        return stopCitys;
    }

    public String getStopNumber() {
        return stopNumber;
    }

    public String getTripInfo() {
        return tripInfo;
    }

    public String getUpgradeFee() {
        return upgradeFee;
    }

    /**
     * Gson maps fields, not accessors, so the JSON key stays isMinPriceAirline whatever this
     * method is called.
     */
    public boolean isMinPriceAirline() {
        return isMinPriceAirline;
    }

    /**
     * True only when minPriceCabinAmount is exactly "A". Calling equals on the literal means a
     * null field gives false instead of throwing. The match is case- and whitespace-sensitive, so
     * "a" or "A " give false while "A" gives true.
     */
    public boolean isMinPriceCabinAmount() {
        return "A".equals(this.minPriceCabinAmount);
    }

    public void setAircraftName(String aircraftName) {
        this.aircraftName = aircraftName;
    }

    public void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    public void setArrAirportName(String arrAirportName) {
        this.arrAirportName = arrAirportName;
    }

    public void setArrTerm(String arrTerm) {
        this.arrTerm = arrTerm;
    }

    public void setArrTime(String arrTime) {
        this.arrTime = arrTime;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public void setChangeFee(String changeFee) {
        this.changeFee = changeFee;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDepAirportCode(String depAirportCode) {
        this.depAirportCode = depAirportCode;
    }

    public void setDepAirportName(String depAirportName) {
        this.depAirportName = depAirportName;
    }

    public void setDepTerm(String depTerm) {
        this.depTerm = depTerm;
    }

    public void setDepTime(String depTime) {
        this.depTime = depTime;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }


    public void setExMinPrice(String exMinPrice) {
        this.exMinPrice = exMinPrice;
    }

    public void setFlightDurationStr(String flightDurationStr) {
        this.flightDurationStr = flightDurationStr;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setFlightSearchCacheKey(String flightSearchCacheKey) {
        this.flightSearchCacheKey = flightSearchCacheKey;
    }

    public void setHaveMealText(String haveMealText) {
        this.haveMealText = haveMealText;
    }

    public void setLandingAirportCode(String landingAirportCode) {
        this.landingAirportCode = landingAirportCode;
    }

    public void setMinPriceAirline(boolean minPriceAirline) {
        isMinPriceAirline = minPriceAirline;
    }


    /**
     * Setting "A" here makes isMinPriceCabinAmount return true; any other text, null included,
     * makes it return false.
     */
    public void setMinPriceCabinAmount(String minPriceCabinAmount) {
        this.minPriceCabinAmount = minPriceCabinAmount;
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

    public void setStopCitys(String stopCitys) {
        this.stopCitys = stopCitys;
    }

    public void setStopNumber(String stopNumber) {
        this.stopNumber = stopNumber;
    }

    public void setTripInfo(String tripInfo) {
        this.tripInfo = tripInfo;
    }

    public void setUpgradeFee(String upgradeFee) {
        this.upgradeFee = upgradeFee;
    }

    /**
     * Lists every private field and none of the public fields below, so uuid, roundType, isBackWay
     * and currentAirPlaneResponse never appear in this output. Unset fields print as null.
     */
    @Override
    public String toString() {
        return "FlightAirlineDTO{" +
                "aircraftName='" + aircraftName + '\'' +
                ", aircraftType='" + aircraftType + '\'' +
                ", arrAirportName='" + arrAirportName + '\'' +
                ", arrTerm='" + arrTerm + '\'' +
                ", arrTime='" + arrTime + '\'' +
                ", cabinName='" + cabinName + '\'' +
                ", changeFee=" + changeFee +
                ", companyLogo='" + companyLogo + '\'' +
                ", companyName='" + companyName + '\'' +
                ", depAirportCode='" + depAirportCode + '\'' +
                ", depAirportName='" + depAirportName + '\'' +
                ", depTerm='" + depTerm + '\'' +
                ", depTime='" + depTime + '\'' +
                ", discount=" + discount +
                ", exMinPrice=" + exMinPrice +
                ", flightDurationStr='" + flightDurationStr + '\'' +
                ", flightNumber='" + flightNumber + '\'' +
                ", flightSearchCacheKey='" + flightSearchCacheKey + '\'' +
                ", haveMealText='" + haveMealText + '\'' +
                ", isMinPriceAirline=" + isMinPriceAirline +
                ", landingAirportCode='" + landingAirportCode + '\'' +
                ", minPriceCabinAmount='" + minPriceCabinAmount + '\'' +
                ", shareCompanyLogo='" + shareCompanyLogo + '\'' +
                ", shareCompanyName='" + shareCompanyName + '\'' +
                ", shareFlightNumber='" + shareFlightNumber + '\'' +
                ", stopCitys='" + stopCitys + '\'' +
                ", stopNumber='" + stopNumber + '\'' +
                ", tripInfo='" + tripInfo + '\'' +
                ", upgradeFee=" + upgradeFee +
                '}';
    }

    /*************************************************************************************************
     *
     * 不参与反序列化的字段
     *
     *************************************************************************************************/

    @Expose(deserialize = false)
    public String uuid;

    @Expose(deserialize = false)
    public int roundType;

    @Expose(deserialize = false)
    public boolean isBackWay = true;

    @Expose(deserialize = false)
    public CurrentAirPlaneResponse currentAirPlaneResponse;
}
