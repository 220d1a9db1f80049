/*
 * A serialisable value holder for one display entry keyed by a bank code, with two logo strings
 * and a colour string. Each of the four fields has a plain getter and setter.
 */
package com.cydenix.base.model.bank;

import java.io.Serializable;

public class BankAccountLogoInfo implements Serializable {

    private String bankCode;
    private String bigLogo;
    private String color;
    private String smallLogo;


    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBigLogo() {
        return bigLogo;
    }

    public void setBigLogo(String bigLogo) {
        this.bigLogo = bigLogo;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSmallLogo() {
        return smallLogo;
    }

    public void setSmallLogo(String smallLogo) {
        this.smallLogo = smallLogo;
    }

    /**
     * The result lists all four fields in quotes, and a null field prints as the text null. A
     * value such as bankCode "X" appears as bankCode='X'.
     */
    @Override
    public String toString() {
        return "BankAccountLogoInfo{" +
                "bankCode='" + bankCode + '\'' +
                ", bigLogo='" + bigLogo + '\'' +
                ", color='" + color + '\'' +
                ", smallLogo='" + smallLogo + '\'' +
                '}';
    }
}
