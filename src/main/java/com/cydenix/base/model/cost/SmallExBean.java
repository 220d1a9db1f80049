/*
 * Collects extra fields that mix shop-receipt data (store name, subtotal, tax, tips, total,
 * discount, currency) with trip data (stations, number, rider, ID card, and certain date and
 * time). Every property is independent. Total is stored as given and is never computed from
 * subtotal, tax, tips or discount, so keeping them consistent is up to whoever fills the bean.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;

public class SmallExBean implements Serializable {
    /**
     * certainTime and certainDate are ints separate from the date and time fields below. The bean
     * does not relate the two pairs, so each reads back exactly as set, or 0 if never set.
     */
    private int certainTime;
    private int certainDate;
    /**
     * 货币码
     */
    private String currencyCode;
    /**
     * 日期
     */
    private int date;
    private String destination;
    /**
     * Discount is a String while subtotal, tax, tips and total are ints, so it is never combined
     * with them here and may carry any text format.
     */
    private String discount;//折扣
    private String kindType;
    private String number;
    private String rider;
    private String startStation;
    /**
     * 店名
     */
    private String storeName;
    /**
     * 小计
     */
    private int subtotal;
    /**
     * 税
     */
    private int tax;
    /**
     * 时间
     */
    private int time;
    /**
     * 小费
     */
    private int tips;//小费
    /**
     * 总计
     */
    private int total;//总计
    /**
     * Kept as a String so letters and leading zeros in the ID number are preserved.
     */
    private String userIdCard;


    public int getCertainTime() {
        return certainTime;
    }

    public int getCertainDate() {
        return certainDate;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getDate() {
        return date;
    }

    public String getDestination() {
        return destination;
    }

    public String getDiscount() {
        return discount;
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

    public String getStoreName() {
        return storeName;
    }

    /**
     * Returns an int, so amounts have no fraction part here, and whatever minor unit callers
     * encode must fit a signed 32-bit range.
     */
    public int getSubtotal() {
        return subtotal;
    }

    public int getTax() {
        return tax;
    }

    public int getTime() {
        return time;
    }

    public int getTips() {
        return tips;
    }

    /**
     * Returns the stored total unchanged. It is not recomputed, so with subtotal 100, tax 6 and
     * tips 10 it stays whatever setTotal last received, or 0 if setTotal was never called.
     */
    public int getTotal() {
        return total;
    }

    public String getUserIdCard() {
        return userIdCard;
    }

    public void setCertainTime(int certainTime) {
        this.certainTime = certainTime;
    }

    public void setCertainDate(int certainDate) {
        this.certainDate = certainDate;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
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

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSubtotal(int subtotal) {
        this.subtotal = subtotal;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTips(int tips) {
        this.tips = tips;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }
}
