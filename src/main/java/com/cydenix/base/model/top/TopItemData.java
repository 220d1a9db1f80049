/*
 * Serializable wrapper that carries a single BillAmountInfo through its getter and setter.
 */
package com.cydenix.base.model.top;

import com.cydenix.base.model.amount.BillAmountInfo;

import java.io.Serializable;

public class TopItemData implements Serializable {
    private BillAmountInfo amountInfo;

    public BillAmountInfo getAmountInfo() {
        return amountInfo;
    }

    public void setAmountInfo(BillAmountInfo amountInfo) {
        this.amountInfo = amountInfo;
    }
}
