/*
 * Carries the extra fields of a used vehicle invoice, grouped by party: the auction firm, the used
 * car market, the buyer and the seller each get address and phone fields, and the auction firm and
 * market also get bank and taxpayer number fields, next to the vehicle's own plate, type, frame
 * number, make and registration papers. All eighteen fields are plain strings with pass-through
 * accessors and no validation, so an unset field reads as null.
 */
package com.cydenix.base.model.invoice;

import java.io.Serializable;

public class SecondHandCarExInfo implements Serializable {
    /**
     * 拍卖企业地址
     */
    private String auctionAddress;
    /**
     * 拍卖企业开户银行
     */
    private String auctionBank;
    /**
     * 拍卖企业电话
     */
    private String auctionPhone;
    /**
     * 拍卖企业纳税人登记号
     */
    private String auctionTaxNo;
    /**
     * 车牌号码
     */
    private String carNumber;
    /**
     * 车辆类型
     */
    private String carType;
    /**
     * 登记证书
     */
    private String dmv;
    /**
     * 车架号码
     */
    private String frameNumber;
    /**
     * 厂牌车型
     */
    private String makeType;
    /**
     * 二手车市场地址
     */
    private String marketAddress;
    /**
     * 二手车市场开户行
     */
    private String marketBank;
    /**
     * 二手车市场电话
     */
    private String marketPhone;
    /**
     * 二手车市场纳税人登记号
     */
    private String marketTaxNo;
    /**
     * 购买单位地址
     */
    private String purchaserAddress;
    /**
     * 购买单位电话
     */
    private String purchaserPhone;
    /**
     * 转移登记证书/注册登记证号
     */
    private String registrationNumber;
    /**
     * 销售单位地址
     */
    private String salesAddress;
    /**
     * 销售单位电话
     */
    private String salesPhone;

    public String getAuctionAddress() {
        return auctionAddress;
    }

    public String getAuctionBank() {
        return auctionBank;
    }

    public String getAuctionPhone() {
        return auctionPhone;
    }

    /**
     * The auction and market groups follow the same four-suffix pattern (Address, Bank, Phone,
     * TaxNo), whereas the purchaser and sales groups have only Address and Phone; code that reads
     * these parties generically must not expect a bank or tax number for the buyer or seller.
     */
    public String getAuctionTaxNo() {
        return auctionTaxNo;
    }

    public String getCarNumber() {
        return carNumber;
    }

    /**
     * carNumber, carType, frameNumber and makeType use the same names as in the motor vehicle and
     * toll classes, but each class holds its own copy and nothing links them.
     */
    public String getCarType() {
        return carType;
    }

    /**
     * dmv is kept under that name; its accessors are getDmv and setDmv, so JavaBeans introspection
     * exposes it as the property dmv.
     */
    public String getDmv() {
        return dmv;
    }

    public String getFrameNumber() {
        return frameNumber;
    }

    public String getMakeType() {
        return makeType;
    }

    public String getMarketAddress() {
        return marketAddress;
    }

    public String getMarketBank() {
        return marketBank;
    }

    public String getMarketPhone() {
        return marketPhone;
    }

    public String getMarketTaxNo() {
        return marketTaxNo;
    }

    public String getPurchaserAddress() {
        return purchaserAddress;
    }

    public String getPurchaserPhone() {
        return purchaserPhone;
    }

    /**
     * registrationNumber holds one string even though the field comment names two kinds of
     * certificate; nothing here records which one was supplied.
     */
    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getSalesAddress() {
        return salesAddress;
    }

    public String getSalesPhone() {
        return salesPhone;
    }

    public void setAuctionAddress(String auctionAddress) {
        this.auctionAddress = auctionAddress;
    }

    public void setAuctionBank(String auctionBank) {
        this.auctionBank = auctionBank;
    }

    public void setAuctionPhone(String auctionPhone) {
        this.auctionPhone = auctionPhone;
    }

    public void setAuctionTaxNo(String auctionTaxNo) {
        this.auctionTaxNo = auctionTaxNo;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setDmv(String dmv) {
        this.dmv = dmv;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public void setMakeType(String makeType) {
        this.makeType = makeType;
    }

    public void setMarketAddress(String marketAddress) {
        this.marketAddress = marketAddress;
    }

    public void setMarketBank(String marketBank) {
        this.marketBank = marketBank;
    }

    public void setMarketPhone(String marketPhone) {
        this.marketPhone = marketPhone;
    }

    public void setMarketTaxNo(String marketTaxNo) {
        this.marketTaxNo = marketTaxNo;
    }

    public void setPurchaserAddress(String purchaserAddress) {
        this.purchaserAddress = purchaserAddress;
    }

    public void setPurchaserPhone(String purchaserPhone) {
        this.purchaserPhone = purchaserPhone;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setSalesAddress(String salesAddress) {
        this.salesAddress = salesAddress;
    }

    public void setSalesPhone(String salesPhone) {
        this.salesPhone = salesPhone;
    }

}
