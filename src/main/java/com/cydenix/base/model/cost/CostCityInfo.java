/*
 * One node of a two-level place tree. A node lists child nodes of the same type, and parentId
 * refers back to the node above.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;
import java.util.List;

/**
 * A city (or province with its cities in children) of the city picker.
 */
public class CostCityInfo implements Serializable {
    private String id;
    private String parentId;
    private String name;
    private String fullName;
    /**
     * Public and without accessors, unlike the other fields, so it is read and written directly.
     */
    public String scope;
    /**
     * Null or empty for a leaf. There is no setter, so this class never fills it.
     */
    private List<CostCityInfo> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public List<CostCityInfo> getChildren() {
        return children;
    }
}
