/*
 * Holds the invoice type and tax rate a user picks, all as strings, and uses isCheck to validate
 * them before submission. isCheck tests three required fields in a fixed order and returns the
 * first failing prompt, or an empty string when all three are filled. invoiceTypeName, taxRate and
 * taxRateReal are never tested and may stay null. Being Serializable, an instance can be written
 * out whole with Java serialization.
 */
package com.briletec.model.documents;

import android.text.TextUtils;

import java.io.Serializable;

public class InvoiceTypeSubmitInfo implements Serializable {
    //    "taxRateId": "string",//税率ID
    //    "taxRate": "string",//税率
    //    "taxRateReal": "string",//实际税率
    //    "tax": "string",//税额
    //    "invoiceTypeId": "string",// 发票类型ID
    //    "invoiceTypeName": "string"//发票类型名称
    private String invoiceTypeId;
    private String invoiceTypeName;
    private String tax;
    private String taxRate;
    private String taxRateId;
    private String taxRateReal;

    public String getInvoiceTypeId() {
        return invoiceTypeId;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public String getTax() {
        return tax;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getTaxRateId() {
        return taxRateId;
    }

    public String getTaxRateReal() {
        return taxRateReal;
    }

    /**
     * Returns a message rather than a boolean: an empty string means valid, and anything else is
     * the prompt to show. Order matters: with invoiceTypeId and tax both empty, the result is the
     * invoice-type prompt. TextUtils.isEmpty treats null and "" alike, but a tax of only spaces
     * passes.
     */
    public String isCheck() {
        if (TextUtils.isEmpty(invoiceTypeId))
            return "请选择发票类型";
        if (TextUtils.isEmpty(taxRateId))
            return "请选择税率";
        if (TextUtils.isEmpty(tax))
            return "税额不能为空";
        return "";
    }

    public void setInvoiceTypeId(String invoiceTypeId) {
        this.invoiceTypeId = invoiceTypeId;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setTaxRateId(String taxRateId) {
        this.taxRateId = taxRateId;
    }

    public void setTaxRateReal(String taxRateReal) {
        this.taxRateReal = taxRateReal;
    }

    @Override
    public String toString() {
        // Lists the fields in a different order from their declarations; only the output order
        // differs.
        return "InvoiceTypeSubmitInfo{" +
                "taxRateId='" + taxRateId + '\'' +
                ", taxRate='" + taxRate + '\'' +
                ", taxRateReal='" + taxRateReal + '\'' +
                ", tax='" + tax + '\'' +
                ", invoiceTypeId='" + invoiceTypeId + '\'' +
                ", invoiceTypeName='" + invoiceTypeName + '\'' +
                '}';
    }
}
