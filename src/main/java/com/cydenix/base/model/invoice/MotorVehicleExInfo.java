/*
 * Carries the extra fields of a motor vehicle invoice: identification numbers for the vehicle and
 * its papers, seller contact details, and tax figures. All sixteen fields are strings, including
 * the amount, the rate and the numeric counts, so no value is parsed, validated or formatted here
 * and callers must convert them themselves. Each getter returns the stored reference and each
 * setter replaces it, with null accepted and returned as is.
 */
package com.cydenix.base.model.invoice;

import java.io.Serializable;

public class MotorVehicleExInfo implements Serializable {
    /**
     * 车辆类型
     */
    private String carType;
    /**
     * 合格证书
     */
    private String certification;
    /**
     * 完税凭证号码
     */
    private String dutyPaidNumber;
    /**
     * 发动机号码
     */
    private String engineNumber;
    /**
     * 车架号
     */
    private String frameNumber;
    /**
     * 进口证明书号
     */
    private String importNumber;
    /**
     * 商检单号
     */
    private String inspectionNumber;
    /**
     * 厂牌车型
     */
    private String makeType;
    /**
     * 车辆最大功率（千瓦)
     */
    private String maximum;
    /**
     * 产地
     */
    private String productionPlace;
    /**
     * 车购税账号
     */
    private String salesAccount;
    /**
     * 销货单位电话
     */
    private String salesPhone;
    /**
     * 纳税金额
     */
    private String tax;
    /**
     * 主管税务机关及代码
     */
    private String taxAndCode;
    /**
     * 税率
     */
    private String taxRate;
    /**
     * 限载人数
     */
    private String tonnage;

    public String getCarType() {
        return carType;
    }

    public String getCertification() {
        return certification;
    }

    public String getDutyPaidNumber() {
        return dutyPaidNumber;
    }

    /**
     * engineNumber and frameNumber are free text with no length or character check, so leading
     * zeros and letters survive unchanged, which they would not if the values were parsed as
     * numbers.
     */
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

    /**
     * maximum is text even though its field comment describes a numeric rating; converting it with
     * Double.parseDouble throws NumberFormatException on an empty or non-numeric string and
     * NullPointerException when it was never set.
     */
    public String getMaximum() {
        return maximum;
    }

    public String getProductionPlace() {
        return productionPlace;
    }

    public String getSalesAccount() {
        return salesAccount;
    }

    public String getSalesPhone() {
        return salesPhone;
    }

    /**
     * tax and taxRate are separate strings and nothing keeps them consistent; a rate such as 0.13
     * or 13% is kept exactly as supplied, so code that computes with it must agree on one format.
     */
    public String getTax() {
        return tax;
    }

    /**
     * taxAndCode holds one combined string; nothing here splits it into its parts.
     */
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
