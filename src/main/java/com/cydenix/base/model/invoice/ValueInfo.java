package com.cydenix.base.model.invoice;

import java.io.Serializable;

/**
 * One id/name choice, e.g. an invoice type or category from the server's lists.
 */
public class ValueInfo implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
