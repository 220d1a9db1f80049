/*
 * Holds five bill amount totals as plain strings, set and read through paired accessors with no
 * checking or arithmetic, and is marked Serializable so instances can go through standard Java
 * serialization.
 */
package com.cydenix.base.model.amount;

import java.io.Serializable;

/**
 * 金额统计
 */

public class BillAmountInfo implements Serializable {
    /**
     * Every amount stays null until its setter runs.
     */
    public BillAmountInfo() {
    }

    /**
     * Amounts are kept as text, so callers parse them themselves, and null or non-numeric values
     * pass through unchanged.
     */
    private String adoptAmount;
    private String auditAmount;
    private String waitAmount;
    private String waitPayAmount;
    private String waitRePayAmount;

    public String getAdoptAmount() {
        return adoptAmount;
    }

    public String getAuditAmount() {
        return auditAmount;
    }

    public String getWaitAmount() {
        return waitAmount;
    }

    public String getWaitPayAmount() {
        return waitPayAmount;
    }

    public String getWaitRePayAmount() {
        return waitRePayAmount;
    }

    public void setAdoptAmount(String adoptAmount) {
        this.adoptAmount = adoptAmount;
    }

    public void setAuditAmount(String auditAmount) {
        this.auditAmount = auditAmount;
    }

    public void setWaitAmount(String waitAmount) {
        this.waitAmount = waitAmount;
    }

    public void setWaitPayAmount(String waitPayAmount) {
        this.waitPayAmount = waitPayAmount;
    }

    public void setWaitRePayAmount(String waitRePayAmount) {
        this.waitRePayAmount = waitRePayAmount;
    }
}
