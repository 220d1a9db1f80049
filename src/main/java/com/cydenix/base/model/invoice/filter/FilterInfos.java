/*
 * Bundles the option lists for the invoice filter: titled groups of options as FilterContentInfo,
 * plus flat FilterItemInfo lists for types, statuses and invoice status values. Every list starts
 * as an empty ArrayList, so a fresh instance returns non-null lists until a setter stores null.
 */
package com.cydenix.base.model.invoice.filter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterInfos implements Serializable {

    public static final String KEY_INVOICE_STATE_FILTER = "INVOICE_STATE_FILTER";

    /**
     * content
     */
    private List<FilterContentInfo> content = new ArrayList<>();

    /**
     * 发票类型
     */
    private List<FilterItemInfo> types = new ArrayList<>();

    /**
     * statuses
     */
    private List<FilterItemInfo> statuses = new ArrayList<>();

    /**
     * 发票状态
     */
    private List<FilterItemInfo> invoiceStatusList = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object.
     */
    public List<FilterContentInfo> getContent() {
        return content;
    }

    public List<FilterItemInfo> getInvoiceStatusList() {
        return invoiceStatusList;
    }

    public List<FilterItemInfo> getStatuses() {
        return statuses;
    }

    public List<FilterItemInfo> getTypes() {
        return types;
    }

    public void setContent(List<FilterContentInfo> content) {
        this.content = content;
    }

    public void setInvoiceStatusList(List<FilterItemInfo> invoiceStatusList) {
        this.invoiceStatusList = invoiceStatusList;
    }

    public void setStatuses(List<FilterItemInfo> statuses) {
        this.statuses = statuses;
    }

    public void setTypes(List<FilterItemInfo> types) {
        this.types = types;
    }
}
