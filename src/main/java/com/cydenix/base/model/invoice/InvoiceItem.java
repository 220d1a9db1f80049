/*
 * Holds one line item of an invoice, the element type of InvoiceInfo's items list. It stores the
 * commodity name, specification, unit, quantity, unit price, tax rate, amount and tax, each as an
 * unparsed string with plain accessors. It is Serializable so it can be written along with the
 * InvoiceInfo that contains it.
 */
package com.cydenix.base.model.invoice;

import java.io.Serializable;

/**
 * 描述:发票-明细数据
 */
public class InvoiceItem implements Serializable {
    /**
     * 不含税单价
     */
    private String unitPrice;
    /**
     * 单位
     */
    private String unit;
    /**
     * 数量
     */
    private String quantity;
    /**
     * 货物或应税劳务，服务名称
     */
    private String commodityName;
    /**
     * 税率
     */
    private String taxRate;
    /**
     * 规格型号
     */
    private String specificationModel;
    /**
     * 不含税金额
     */
    private String amount;

    /**
     * 税款
     */
    private String tax;

    /**
     * Returns the raw string with no "0.00" fallback, so it can be null. Nothing here checks that
     * quantity times unitPrice equals amount.
     */
    public String getAmount() {
        return amount;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSpecificationModel() {
        return specificationModel;
    }

    public String getTax() {
        return tax;
    }

    /**
     * Stored exactly as given, and this class fixes no format, so the text may or may not include
     * a percent sign.
     */
    public String getTaxRate() {
        return taxRate;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSpecificationModel(String specificationModel) {
        this.specificationModel = specificationModel;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
