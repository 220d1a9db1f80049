/*
 * Holds one option of a choice field: an id, its display value and a list of ControlItemInfo
 * links. TemplateInfo.getString returns this value for a radio field whose stored value is this
 * option's list index.
 */
package com.briletec.model.template;

import java.io.Serializable;
import java.util.List;

/**
 * 单选框选项值
 */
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
