/*
 * Carries five extra invoice fields: province, city, company seal, kind type and invoice rate.
 * Each is a String that is stored and returned unchanged, so an unset field reads as null.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;

public class OtherExBean implements Serializable {
    private String city;
    private String companySeal;
    /**
     * The rate is text, not a number, so callers must parse it before computing with it, and no
     * rounding is applied here.
     */
    private String invoiceRate;
    private String kindType;
    private String province;

    public String getCity() {
        return this.city;
    }

    public String getCompanySeal() {
        return this.companySeal;
    }

    public String getInvoiceRate() {
        return this.invoiceRate;
    }

    public String getKindType() {
        return this.kindType;
    }

    public String getProvince() {
        return this.province;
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
