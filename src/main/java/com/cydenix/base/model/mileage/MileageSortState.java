package com.cydenix.base.model.mileage;

import java.io.Serializable;

/**
 * One state of the mileage list filter.
 */
public class MileageSortState implements Serializable {
    /**
     * A key/value pair, read only.
     */
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
