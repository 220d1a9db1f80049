package com.cydenix.base.model.documents;

import java.io.Serializable;

/**
 * A link from one form field to another: the field's id and index in the form, or a literal (type and value) of a formula, which part of an amount (key) is meant, and whether the field lies inside the same control (inner).
 */
public class RelevanceItemInfo implements Serializable {
    /**
     * All fields are read only.
     */
    private String id;
    /**
     * An int, so an absent index reads as 0, not null; tell an unset link apart by id or type.
     */
    private int index;
    private String type;
    private String key;
    private String value;
    private boolean inner;

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isInner() {
        return inner;
    }
}
