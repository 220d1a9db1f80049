/*
 * Serializable holder for an id, two int positions reached through getters and setters, and two
 * public int location fields that callers read and write directly.
 */
package com.cydenix.base.model.template;

import java.io.Serializable;

public class ControlItemInfo implements Serializable {
    private String id;
    private int index;
    private int fIndex;
    /**
     * Public with no accessor, so callers change it directly; it still goes through Java
     * serialization because it is neither static nor transient.
     */
    public int calcLocation;
    //当前计算位置
    public int realLocation;

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getfIndex() {
        return fIndex;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setfIndex(int fIndex) {
        this.fIndex = fIndex;
    }
}
