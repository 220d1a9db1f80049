package com.cydenix.base.model.cost;

/**
 * Counts for a batch invoice list; nothing here keeps noDetailCount at or below allCostCount.
 */
public class InvoiceBatchCos {
private int noDetailCount; //没有发票明细 的 项数
private int allCostCount; //整个列表的 项数
    /* the invoices chosen, and the costs made when they are merged by cost type */
    private int allInvoiceCount;
    private int typeCostCount;


    public int getAllCostCount() {
        return allCostCount;
    }

    public int getNoDetailCount() {
        return noDetailCount;
    }

    public void setAllCostCount(int allCostCount) {
        this.allCostCount = allCostCount;
    }

    public void setNoDetailCount(int noDetailCount) {
        this.noDetailCount = noDetailCount;
    }

    public int getAllInvoiceCount() {
        return allInvoiceCount;
    }

    public int getTypeCostCount() {
        return typeCostCount;
    }
}
