/*
 * Pairs an int type with a count and one AssociatedDataInfo, all given to the constructor and
 * replaceable through setters.
 */
package com.briletec.model;

import com.briletec.model.documents.AssociatedDataInfo;

import java.io.Serializable;

public class HomeBillInfo implements Serializable {

    /**
     * The three constants 1, 2 and 3 are the type values defined here; neither the constructor nor
     * setType checks that the type passed is one of them.
     */
    public static final int TYPE_WIAT_BILL = 1;
    public static final int TYPE_ME_BILL = 2;
    public static final int TYPE_WIAT_BOOKING = 3;

    private int type;
    private int waitBillCount;
    private AssociatedDataInfo billInfo;

    public HomeBillInfo(int type, int waitBillCount, AssociatedDataInfo billInfo) {
        this.type = type;
        this.waitBillCount = waitBillCount;
        this.billInfo = billInfo;
    }

    public AssociatedDataInfo getBillInfo() {
        return billInfo;
    }

    public int getType() {
        return type;
    }

    public int getWaitBillCount() {
        return waitBillCount;
    }

    public void setBillInfo(AssociatedDataInfo billInfo) {
        this.billInfo = billInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWaitBillCount(int waitBillCount) {
        this.waitBillCount = waitBillCount;
    }
}
