/*
 * Holds one line item of an invoice as a serializable set of String fields, stored and returned
 * unchanged through plain getters and setters. InvoiceDTOListBean keeps a list of these. Every
 * field, including numeric-looking ones such as amount, quantity and unitPrice, stays text, so no
 * arithmetic or parsing happens here.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;

/**
 * No constructor or serialVersionUID is declared, so all fields start null and the JVM-computed
 * version id changes whenever the field set changes.
 */
public class ItemsBean implements Serializable {
    /**
     * amount, quantity, tax, taxRate and unitPrice are Strings. They are not checked against each
     * other, so a quantity times unit price need not equal amount.
     */
    private String amount;
    private String carNumber;
    private String commodityName;
    /**
     * startDate and endDate are free text. No format or ordering check is made, and an end earlier
     * than the start is stored as given.
     */
    private String endDate;
    private String quantity;
    private String specificationModel;
    private String startDate;
    private String tax;
    private String taxRate;
    private String type;
    private String unit;
    private String unitPrice;

    public String getAmount() {
        return this.amount;
    }

    public String getCarNumber() {
        return this.carNumber;
    }

    public String getCommodityName() {
        return this.commodityName;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getQuantity() {
        return this.quantity;
    }

    public String getSpecificationModel() {
        return this.specificationModel;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getTax() {
        return this.tax;
    }

    public String getTaxRate() {
        return this.taxRate;
    }

    public String getType() {
        return this.type;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getUnitPrice() {
        return this.unitPrice;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSpecificationModel(String specificationModel) {
        this.specificationModel = specificationModel;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
