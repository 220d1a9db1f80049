/*
 * Immutable title and value pair for one detail row.
 */
package com.cydenix.mine.title.data;

/**
 * 开票信息详情的一行：标题和值
 */
public class PayableItemInfo {
    private final String title;
    private final Object value;

    public PayableItemInfo(String title, Object value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getStringValue() {
        // A null value shows as an empty string, never as "null".
        return value == null ? "" : String.valueOf(value);
    }
}
