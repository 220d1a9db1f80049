/*
 * Groups one BudgetReportDTO, a BaseListResponse of BudgetUsedDetailsItem rows and four plain
 * strings into a serializable holder with getters, setters and a readable toString. Nothing is
 * computed here. Every accessor reads or writes a single field, so whatever is set, including
 * null, is returned as is.
 */
package com.cydenix.base.model.budget;

import com.cydenix.base.model.BaseListResponse;

import java.io.Serializable;

public class BudgetDetailsInfo implements Serializable {

    private BudgetReportDTO currentBudget;

    /**
     * Typed with BudgetUsedDetailsItem, so code reading this response gets that element type
     * without a cast.
     */
    private BaseListResponse<BudgetUsedDetailsItem> detailList;

    private String dimensions;

    private String dropData;

    private String dropDataList;

    private String items;

    public BudgetReportDTO getCurrentBudget() {
        return currentBudget;
    }

    public BaseListResponse<BudgetUsedDetailsItem> getDetailList() {
        return detailList;
    }

    public String getDimensions() {
        return dimensions;
    }

    public String getDropData() {
        return dropData;
    }

    public String getDropDataList() {
        return dropDataList;
    }

    public String getItems() {
        return items;
    }

    public void setCurrentBudget(BudgetReportDTO currentBudget) {
        this.currentBudget = currentBudget;
    }

    public void setDetailList(BaseListResponse<BudgetUsedDetailsItem> detailList) {
        this.detailList = detailList;
    }

    public void setDimensions(String dimensions) {
        this.dimensions = dimensions;
    }

    public void setDropData(String dropData) {
        this.dropData = dropData;
    }

    public void setDropDataList(String dropDataList) {
        this.dropDataList = dropDataList;
    }

    public void setItems(String items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString. Null fields print as the word null. The
        // four string fields are wrapped in single quotes.
        return "BudgetDetailsInfo{" +
                "currentBudget=" + currentBudget +
                ", detailList=" + detailList +
                ", dimensions='" + dimensions + '\'' +
                ", dropData='" + dropData + '\'' +
                ", dropDataList='" + dropDataList + '\'' +
                ", items='" + items + '\'' +
                '}';
    }
}
