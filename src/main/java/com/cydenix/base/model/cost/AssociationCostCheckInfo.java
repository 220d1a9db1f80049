/*
 * Bundles three lists for serialization: cost type id strings, application matter strings and
 * AssociationCostCheckItem entries, each pairing a bill id with item ids. Fields are public and
 * also reachable through accessors that pass the list references through unchanged.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;
import java.util.List;

public class AssociationCostCheckInfo implements Serializable{

    public List<String> costTypeIdList;
    public List<String> applicationMatters;
    public List<AssociationCostCheckItem> billList;

    public List<String> getApplicationMatters() {
        return applicationMatters;
    }

    public List<AssociationCostCheckItem> getBillList() {
        return billList;
    }

    public List<String> getCostTypeIdList() {
        return costTypeIdList;
    }

    public void setApplicationMatters(List<String> applicationMatters) {
        this.applicationMatters = applicationMatters;
    }

    public void setBillList(List<AssociationCostCheckItem> billList) {
        this.billList = billList;
    }

    public void setCostTypeIdList(List<String> costTypeIdList) {
        this.costTypeIdList = costTypeIdList;
    }

    /**
     * Prints each list through List.toString, so nested entries show via
     * AssociationCostCheckItem.toString and a null list prints as null.
     */
    @Override
    public String toString() {
        return "AssociationCostCheckInfo{" +
                "costTypeIdList=" + costTypeIdList +
                ", applicationMatters=" + applicationMatters +
                ", billList=" + billList +
                '}';
    }
}
