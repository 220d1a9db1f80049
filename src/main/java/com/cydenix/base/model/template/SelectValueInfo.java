/*
 * One selectable option of a template field: an id, the display value, and a list of
 * ControlItemInfo entries attached to that option.
 */
package com.cydenix.base.model.template;

import java.io.Serializable;
import java.util.List;

public class SelectValueInfo implements Serializable {
    private List<ControlItemInfo> control;
    private String id;
    private String value;

    public List<ControlItemInfo> getControl() {
        return control;
    }

    public String getId() {
        return id;
    }

    /**
     * TemplateInfo.getString returns this value when a radio field's stored index points at this
     * option.
     */
    public String getValue() {
        return value;
    }

    public void setControl(List<ControlItemInfo> control) {
        this.control = control;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
