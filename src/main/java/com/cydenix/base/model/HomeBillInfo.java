/*
 * Wraps one home-screen bill entry: an int type code, a waiting count and the associated bill
 * data. All three are set together by the only constructor and can be changed later through the
 * setters.
 */
package com.cydenix.base.model;

import com.cydenix.base.model.documents.AssociatedDataInfo;

import java.io.Serializable;

public class HomeBillInfo implements Serializable {

    /**
     * The three type codes are the distinct ints 1, 2 and 3, declared out of numeric order.
     * setType stores any int, not just these three.
     */
    public static final int TYPE_ME_BILL = 2;

    public static final int TYPE_WIAT_BILL = 1;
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
