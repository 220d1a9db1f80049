/*
 * Plain data holder for one leave type. It stores an identifier, names, a rule, duration and unit
 * types, a numeric balance with a text form, and an integer quota. Each field has only a getter
 * and a setter with no checks or conversion. balance and balanceText are stored independently, and
 * nothing keeps them in step. Unset strings are null and unset numbers are zero.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;

public class LeaveTypeInfo implements Serializable {

    private String durationType;
    private String holidayTypeId;
    /**
     * A double, so fractional values such as 1.5 are kept exactly as set. quota below is an int
     * and holds only whole numbers.
     */
    private double balance;
    private String unitType;
    private String balanceText;
    private int quota;
    private String fullName;
    private String rule;
    private String name;

    public double getBalance() {
        return balance;
    }

    public String getBalanceText() {
        return balanceText;
    }

    public String getDurationType() {
        return durationType;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHolidayTypeId() {
        return holidayTypeId;
    }

    public String getName() {
        return name;
    }

    public int getQuota() {
        return quota;
    }

    public String getRule() {
        return rule;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBalanceText(String balanceText) {
        this.balanceText = balanceText;
    }

    public void setDurationType(String durationType) {
        this.durationType = durationType;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHolidayTypeId(String holidayTypeId) {
        this.holidayTypeId = holidayTypeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}
