/*
 * Stores the extra fields of one machine-printed invoice: buyer and seller with their tax IDs,
 * province and city, category, kind and seal, plus a time value. Each field is an independent
 * property with a matching getter and setter pair. The bean does no formatting or lookup, so a
 * null String or a 0 time means the setter was not called or was given that value.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;

public class MachineExBean implements Serializable {
    private String buyer;
    private String buyerTaxId;
    private String category;
    private String city;
    private String companySeal;
    private String kindType;
    private String province;
    private String seller;
    private String sellerTaxId;
    /**
     * Only time is numeric here; the other nine properties are Strings, so tax IDs keep any
     * leading zeros or letters exactly as supplied.
     */
    private int time;

    public String getBuyer() {
        return this.buyer;
    }

    public String getBuyerTaxId() {
        return this.buyerTaxId;
    }

    public String getCategory() {
        return this.category;
    }

    public String getCity() {
        return this.city;
    }

    public String getCompanySeal() {
        return this.companySeal;
    }

    public String getKindType() {
        return this.kindType;
    }

    public String getProvince() {
        return this.province;
    }

    public String getSeller() {
        return this.seller;
    }

    public String getSellerTaxId() {
        return this.sellerTaxId;
    }

    public int getTime() {
        return this.time;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public void setBuyerTaxId(String buyerTaxId) {
        this.buyerTaxId = buyerTaxId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanySeal(String companySeal) {
        this.companySeal = companySeal;
    }

    public void setKindType(String kindType) {
        this.kindType = kindType;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public void setSellerTaxId(String sellerTaxId) {
        this.sellerTaxId = sellerTaxId;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
