/*
 * Pairs one bill id with a list of item ids; both fields are public, the accessors just pass
 * references through, and toString prints itemIds through List.toString.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;
import java.util.List;

public class AssociationCostCheckItem implements Serializable {

    public String billId;
    public List<String> itemIds;

    public String getBillId() {
        return billId;
    }

    public List<String> getItemIds() {
        return itemIds;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setItemIds(List<String> itemIds) {
        this.itemIds = itemIds;
    }

    @Override
    public String toString() {
        return "AssociationCostCheckItem{" +
                "billId='" + billId + '\'' +
                ", itemIds=" + itemIds +
                '}';
    }
}
