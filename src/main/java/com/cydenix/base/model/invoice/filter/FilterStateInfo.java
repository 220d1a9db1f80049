/*
 * Carries the current state of a filter screen: the option lists and the chosen sort item, plus
 * query values such as a search key, entry and billing date ranges, status fields and bill or cost
 * ids. It does no checking or conversion, and every value is stored and returned as given. The int
 * fields type and filter start at 0, and the string and list fields start null until set.
 */
package com.cydenix.base.model.invoice.filter;

import java.io.Serializable;
import java.util.List;

public class FilterStateInfo implements Serializable {

    /**
     * type
     */
    private int type;

    public static final String STATE_DONE = "DONE";

    public static final String STATE_DONEING = "DOING";

    public static final String STATE_UNDONE = "UNDONE";

    /**
     * The values 1, 2 and 3 are meant for type, but a new instance's type is 0, which matches none
     * of them, so a check against these values fails until setType runs. These fields are static
     * but not final, so they are not compile-time constants and cannot be used as case labels in a
     * switch.
     */
    public static int TYPE_SORT_FILTER = 1;

    public static int TYPE_INVOICE_FILTER = 2;

    public static int TYPE_DATA_FILTER = 3;

    /**
     * listType
     */
    private List<FilterItemInfo> listType;

    /**
     * listSelectState
     */
    private List<FilterItemInfo> listSelectState;

    /**
     * listState
     */
    private List<FilterItemInfo> listState;

    /**
     * filter
     */
    private int filter;

    /**
     * sortInfo
     */
    private FilterItemInfo sortInfo;

    /**
     * groupType
     */
    private String groupType;

    /**
     * invoiceStatus
     */
    private String invoiceStatus;

    /**
     * status
     */
    private String status;

    /**
     * searchKey
     */
    private String searchKey;

    /**
     * entryStart
     */
    private String entryStart;

    /**
     * entryEnd
     */
    private String entryEnd;

    /**
     * billingStart
     */
    private String billingStart;

    /**
     * billingEnd
     */
    private String billingEnd;

    /**
     * signDate
     */
    private String signDate;

    /**
     * billId
     */
    private String billId;

    /**
     * costTypeId
     */
    private String costTypeId;

    /**
     * costId
     */
    private String costId;

    public String getBillId() {
        return billId;
    }

    public String getBillingEnd() {
        return billingEnd;
    }

    public String getBillingStart() {
        return billingStart;
    }

    public String getCostId() {
        return costId;
    }

    public String getCostTypeId() {
        return costTypeId;
    }

    public String getEntryEnd() {
        return entryEnd;
    }

    public String getEntryStart() {
        return entryStart;
    }

    /**
     * Reads 0 until setFilter is called.
     */
    public int getFilter() {
        return filter;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    /**
     * The three list getters return the stored lists themselves, so edits through them change this
     * object.
     */
    public List<FilterItemInfo> getListSelectState() {
        return listSelectState;
    }

    public List<FilterItemInfo> getListState() {
        return listState;
    }

    public List<FilterItemInfo> getListType() {
        return listType;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getSignDate() {
        return signDate;
    }

    /**
     * If the value was set from FilterItem.getItem(), this returns that shared enum-held instance,
     * and changing its isSelect affects every holder.
     */
    public FilterItemInfo getSortInfo() {
        return sortInfo;
    }

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillingEnd(String billingEnd) {
        this.billingEnd = billingEnd;
    }

    /**
     * Billing dates are kept as plain strings with no parsing, so their format is up to the
     * caller, and nothing checks that the start comes before the end.
     */
    public void setBillingStart(String billingStart) {
        this.billingStart = billingStart;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public void setCostTypeId(String costTypeId) {
        this.costTypeId = costTypeId;
    }

    public void setEntryEnd(String entryEnd) {
        this.entryEnd = entryEnd;
    }

    /**
     * Entry dates follow the same rule as billing dates: they are stored unparsed and the range is
     * not checked.
     */
    public void setEntryStart(String entryStart) {
        this.entryStart = entryStart;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setListSelectState(List<FilterItemInfo> listSelectState) {
        this.listSelectState = listSelectState;
    }

    public void setListState(List<FilterItemInfo> listState) {
        this.listState = listState;
    }

    public void setListType(List<FilterItemInfo> listType) {
        this.listType = listType;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public void setSortInfo(FilterItemInfo sortInfo) {
        this.sortInfo = sortInfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
