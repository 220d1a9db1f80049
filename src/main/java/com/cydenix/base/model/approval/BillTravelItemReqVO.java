/*
 * Serializable pair of a bill id and an amount, both kept as Strings, used as the element type of
 * TravelCreateCostInfo's list.
 */
package com.cydenix.base.model.approval;

import java.io.Serializable;

public class BillTravelItemReqVO implements Serializable {

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillId() {
        return billId;
    }

    private String billId;
    /**
     * Public, so callers may set it directly without the setter; no numeric parsing happens here.
     */
    public String amount;
}
