/*
 * Carries one budget's figures as a serializable holder. Amounts and identifiers are kept as
 * strings with no parsing or checks, and year is the only numeric field. Each getter and setter
 * reads or writes one field, and toString lists all ten fields for logging.
 */
package com.cydenix.base.model.budget;

import java.io.Serializable;

public class BudgetReportDTO implements Serializable {

    /**
     * available, confirm, frozen, total and used all stay strings, so any arithmetic must parse
     * them first and decide what to do with null or non-numeric text.
     */
    private String available;

    private String confirm;

    private String cycleType;

    private String dimensionType;

    private String frozen;

    private String id;

    private String name;

    private String total;

    private String used;

    /**
     * A primitive int, so an instance whose year was never set reports 0 rather than null.
     */
    private int year;

    public String getAvailable() {
        return available;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getCycleType() {
        return cycleType;
    }

    public String getDimensionType() {
        return dimensionType;
    }

    public String getFrozen() {
        return frozen;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTotal() {
        return total;
    }

    public String getUsed() {
        return used;
    }

    public int getYear() {
        return year;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setCycleType(String cycleType) {
        this.cycleType = cycleType;
    }

    public void setDimensionType(String dimensionType) {
        this.dimensionType = dimensionType;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        // year is printed bare while every other field is quoted, so a missing string shows as
        // 'null' in quotes.
        return "BudgetReportDTO{" +
                "available='" + available + '\'' +
                ", confirm='" + confirm + '\'' +
                ", cycleType='" + cycleType + '\'' +
                ", dimensionType='" + dimensionType + '\'' +
                ", frozen='" + frozen + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", total='" + total + '\'' +
                ", used='" + used + '\'' +
                ", year=" + year +
                '}';
    }
}
