/*
 * Holds a handful of place and invoice-related values as a serializable bean; each getter and
 * setter reads or writes one String field with no check, trimming or conversion.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;

public class FixedExBean implements Serializable {

    private String area;
    private String province;
    private String city;
    private String companySeal;
    private String kindType;
    /**
     * The invoice rate is kept as text, so a caller needing a number must parse it and handle null
     * or malformed input itself.
     */
    private String invoiceRate;

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCompanySeal() {
        return companySeal;
    }

    public String getInvoiceRate() {
        return invoiceRate;
    }

    public String getKindType() {
        return kindType;
    }

    public String getProvince() {
        return province;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanySeal(String companySeal) {
        this.companySeal = companySeal;
    }

    public void setInvoiceRate(String invoiceRate) {
        this.invoiceRate = invoiceRate;
    }

    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
