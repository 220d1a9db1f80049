/*
 * Holds the extra fields of a motor vehicle sales invoice: vehicle identifiers such as engine and
 * frame numbers, certificate and import document numbers, seller contact details and tax figures.
 * Every property is a String with a plain getter and setter, so values are kept exactly as given
 * and may be null. Nothing here parses or cross-checks them.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;

public class MotorVehicleExBean implements Serializable {
    /**
     * This bean has no kindType property, unlike MachineExBean or TaxiExBean, so the invoice kind
     * is not carried here.
     */
    private String carType;// 车辆类型
    private String certification;// 合格证号
    private String dutyPaidNumber;// 完税证明号码
    private String engineNumber;// 发动机号
    /**
     * The frame number is a String like the engine number, so any letters and leading zeros in it
     * are preserved.
     */
    private String frameNumber;
    private String importNumber;// 进口证明书号
    private String inspectionNumber;// 商检单号
    private String makeType;//机器设备型号规格等
    /**
     * Quantities such as maximum total mass and tonnage are Strings, so units and formatting stay
     * as supplied, and callers must parse them before doing arithmetic.
     */
    private String maximum;//最大总质量
    private String productionPlace;//生产地点
    private String salesAccount;//联系开户行及账号
    private String salesAddress;//联系地址
    /**
     * Kept as a String so leading zeros, separators and extensions survive.
     */
    private String salesPhone;
    /**
     * Tax amount and rate are Strings rather than numbers, so no rounding happens here, and a rate
     * written with a percent sign passes through unchanged.
     */
    private String tax;//销方税款
    /**
     * Stored independently of tax and taxRate; setting one never updates the others.
     */
    private String taxAndCode;
    private String taxRate;//税率
    private String tonnage;//吨位


    public String getCarType() {
        return carType;
    }

    public String getCertification() {
        return certification;
    }

    public String getDutyPaidNumber() {
        return dutyPaidNumber;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getFrameNumber() {
        return frameNumber;
    }

    public String getImportNumber() {
        return importNumber;
    }

    public String getInspectionNumber() {
        return inspectionNumber;
    }

    public String getMakeType() {
        return makeType;
    }

    public String getMaximum() {
        return maximum;
    }

    public String getProductionPlace() {
        return productionPlace;
    }

    public String getSalesAccount() {
        return salesAccount;
    }

    public String getSalesAddress() {
        return salesAddress;
    }

    public String getSalesPhone() {
        return salesPhone;
    }

    public String getTax() {
        return tax;
    }

    public String getTaxAndCode() {
        return taxAndCode;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getTonnage() {
        return tonnage;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    public void setDutyPaidNumber(String dutyPaidNumber) {
        this.dutyPaidNumber = dutyPaidNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public void setImportNumber(String importNumber) {
        this.importNumber = importNumber;
    }

    public void setInspectionNumber(String inspectionNumber) {
        this.inspectionNumber = inspectionNumber;
    }

    public void setMakeType(String makeType) {
        this.makeType = makeType;
    }

    public void setMaximum(String maximum) {
        this.maximum = maximum;
    }

    public void setProductionPlace(String productionPlace) {
        this.productionPlace = productionPlace;
    }

    public void setSalesAccount(String salesAccount) {
        this.salesAccount = salesAccount;
    }

    public void setSalesAddress(String salesAddress) {
        this.salesAddress = salesAddress;
    }

    public void setSalesPhone(String salesPhone) {
        this.salesPhone = salesPhone;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTaxAndCode(String taxAndCode) {
        this.taxAndCode = taxAndCode;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }
}
