/*
 * Models one selectable filter option as an id, a display value and a selected flag, plus a nested
 * enum of four predefined sort options on entry date and billing date, each ascending or
 * descending. Each enum constant wraps a single FilterItemInfo whose id equals the constant's
 * name.
 */
package com.cydenix.base.model.invoice.filter;

import java.io.Serializable;

public class FilterItemInfo implements Serializable {

    /**
     * id
     */
    private String id;

    /**
     * value
     */
    private String value;

    /**
     * isSelect
     */
    private boolean isSelect;

    public enum FilterItem {

        /**
         * Entry desc filter item.
         */
        ENTRY_DESC(new FilterItemInfo("ENTRY_DESC", "录入日期降序")),

        /**
         * Entry asc filter item.
         */
        ENTRY_ASC(new FilterItemInfo("ENTRY_ASC", "录入日期升序")),

        /**
         * Billing asc filter item.
         */
        BILLING_ASC(new FilterItemInfo("BILLING_ASC", "开票日期升序")),

        /**
         * Billing desc filter item.
         */
        BILLING_DESC(new FilterItemInfo("BILLING_DESC", "开票日期降序"));

        /**
         * Built once per constant, so this item is shared by every caller of getItem; calling
         * setSelect on it, or calling setItem, changes it for all of them.
         */
        private FilterItemInfo item;

        FilterItem(FilterItemInfo item) {
            this.item = item;
        }

        public FilterItemInfo getItem() {
            return item;
        }

        public void setItem(FilterItemInfo item) {
            this.item = item;
        }

    }
    /**
     * Leaves id and value null and isSelect false.
     */
    public FilterItemInfo() {
    }

    /**
     * Leaves isSelect at the boolean default, false.
     */
    public FilterItemInfo(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "FilterItemInfo{" +
                "id='" + id + '\'' +
                ", value='" + value + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
