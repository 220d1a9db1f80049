/*
 * Holds the invoice type and tax choices for one entry, all as strings, and checks that the three
 * required ones are filled.
 */
package com.cydenix.base.model.documents;

import android.text.TextUtils;

import java.io.Serializable;

public class InvoiceTypeSubmitInfo implements Serializable {

    private String taxRateId;
    private String taxRate;
    private String taxRateReal;
    private String tax;
    private String invoiceTypeId;
    private String invoiceTypeName;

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
     * Returns the first problem found, checking invoice type id, then tax rate id, then tax, or an
     * empty string when all three are set; TextUtils.isEmpty treats null and "" alike. With
     * invoiceTypeId set and taxRateId null, the tax-rate message comes back even if tax is also
     * empty. Names, taxRate and taxRateReal are not checked, and a tax of "0" passes because only
     * emptiness is tested.
     */
    public String isCheck(){
        if (TextUtils.isEmpty(invoiceTypeId)) {
            return "请选择发票类型";
        } else if (TextUtils.isEmpty(taxRateId)) {
            return "请选择税率";
        } else if (TextUtils.isEmpty(tax)) {
            return "税额不能为空";
        }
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
