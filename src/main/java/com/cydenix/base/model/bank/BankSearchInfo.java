/*
 * Carries the five conditions of a bank-branch search as plain text. Each has a getter and a
 * setter with no checks, so any of them may stay null.
 */
package com.cydenix.base.model.bank;

import java.io.Serializable;

/**
 * The search for a bank branch: bank name, card number, keyword, province and city.
 */
public class BankSearchInfo implements Serializable {
    private String bank;
    /**
     * The card number is a String, not a number, so leading zeros and long digit runs are kept as
     * typed.
     */
    private String bankcard;
    private String key;
    private String province;
    private String city;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
