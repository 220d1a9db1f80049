/*
 * Pairs a display text (des) with a code (chartParam); equals and hashCode use only chartParam, so
 * instances with different texts but the same code count as equal and hit the same HashMap or
 * HashSet slot. COST is a shared instance with the code "APPROVAL".
 */
package com.cydenix.base.model;

import java.io.Serializable;
import java.util.Objects;

public class ApplyForType implements Serializable {
    private String des;
    /**
     * Any ApplyForType built with chartParam "APPROVAL" equals this instance, whatever its des.
     */
    public static ApplyForType COST =
            new ApplyForType("日常报销", "APPROVAL");


    public ApplyForType(String des, String chartParam) {
        this.des = des;
        this.chartParam = chartParam;
    }

    private String chartParam;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a plain
        // ApplyForType, even with the same chartParam.
        if (o == null || getClass() != o.getClass()) return false;
        ApplyForType that = (ApplyForType) o;
        return Objects.equals(chartParam, that.chartParam);
    }

    public String getChartParam() {
        return chartParam;
    }

    public String getDes() {
        return des;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, keeping the two consistent; a null
        // chartParam still hashes without error.
        return Objects.hash(chartParam);
    }

    @Override
    public String toString() {
        return "ApplyForType{" +
                "des='" + des + '\'' +
                ", chartParam='" + chartParam + '\'' +
                '}';
    }
}
