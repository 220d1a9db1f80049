package com.cydenix.base.model;

/**
 * Asks the document page tagged className to reload (key "RefreshExpenseData"), optionally for
 * another bill id.
 */
public class ExpenseRefreshEvent {
    private final String key;
    /**
     * Null when the two-argument constructor is used.
     */
    private String id;
    /**
     * Public and writable, unlike key.
     */
    public String className;

    public ExpenseRefreshEvent(String key, String className) {
        this.key = key;
        this.className = className;
    }

    public ExpenseRefreshEvent(String key, String id, String className) {
        this.key = key;
        this.id = id;
        this.className = className;
    }

    public String getKey() {
        return key;
    }

    public String getId() {
        return id;
    }
}
