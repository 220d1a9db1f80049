package com.cydenix.base.model.documents;

import java.io.Serializable;

/**
 * One option of a filter or sort menu (id, shown value, code text, group type), with the menu's selection state.
 */
public class ListBean implements Serializable {
    /**
     * id and text have no setters.
     */
    private String id;
    private String value;
    private String text;
    private String type;
    /**
     * select and all are public flags for the menu's state, changed directly rather than through
     * setters.
     */
    public boolean select;
    public boolean all;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
