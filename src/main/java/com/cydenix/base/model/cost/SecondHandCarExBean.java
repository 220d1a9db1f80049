/*
 * Holds the extra fields of a used-car sale invoice, grouped by party: the auction house, the
 * used-car market, the buyer and the seller. Each party has an address and phone, and some also
 * have a bank and tax number. Vehicle identifiers such as plate, frame, registration and brand are
 * also held here. All properties are Strings passed through unchanged by matching getters and
 * setters, and nothing ties the groups together, so filling one party's fields never affects
 * another's.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;

public class SecondHandCarExBean implements Serializable {
    /**
     * The four auction-house fields are not required to be filled together, so any subset of them
     * may be null.
     */
    private String auctionAddress;// 拍卖方地址
    private String auctionBank;// 拍卖方开户银行
    private String auctionPhone;// 拍卖方电话
    private String auctionTaxNo;// 拍卖方税号
    /**
     * brandModel and makeType both describe the make, and carType and vehicleType sit side by
     * side. Each is stored separately, and setting one never fills the other.
     */
    private String brandModel;// 品牌型号
    private String carNumber;// 车牌
    private String carType;// 车辆类型
    /**
     * Per its label, this single String carries two things, the vehicle management office and an
     * anti-counterfeit code; splitting them is up to the caller.
     */
    private String dmv;//车辆管理所，防伪编码
    private String frameNumber;// 车架号
    private String makeType;// 品牌
    /**
     * The market fields are kept apart from the auction fields, even though both describe a party
     * with an address, bank, phone and tax number.
     */
    private String marketAddress;// 二手车市场地址
    private String marketBank;// 二手车市场开户银行
    private String marketName;// 二手车市场名称
    private String marketPhone;// 二手车市场电话
    private String marketTaxNo;// 二手车市场税号
    /**
     * The buyer has only an address and a phone here, with no bank or tax number property.
     */
    private String purchaserAddress;// 受让方地址
    private String purchaserPhone;// 受让方电话
    private String registrationNumber;// 登记证号
    /**
     * salesAddress and salesPhone share their names with fields in MotorVehicleExBean, but the two
     * classes share no type, so values must be copied between them property by property.
     */
    private String salesAddress;// 转让方地址
    private String salesPhone;// 转让方电话
    private String vehicleNo;// 转入地车辆管理所名称及代码
    /**
     * Has no label of its own and is a separate String from carType above.
     */
    private String vehicleType;

    public String getAuctionAddress() {
        return auctionAddress;
    }

    public String getAuctionBank() {
        return auctionBank;
    }

    public String getAuctionPhone() {
        return auctionPhone;
    }

    public String getAuctionTaxNo() {
        return auctionTaxNo;
    }

    public String getBrandModel() {
        return brandModel;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarType() {
        return carType;
    }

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

    public String getMarketName() {
        return marketName;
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

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getSalesAddress() {
        return salesAddress;
    }

    public String getSalesPhone() {
        return salesPhone;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleType() {
        return vehicleType;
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

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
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

    public void setMarketName(String marketName) {
        this.marketName = marketName;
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

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
