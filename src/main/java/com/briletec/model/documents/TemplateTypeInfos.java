/*
 * Serializable group pairing a category and a name with a list of TemplateDataTypeInfo entries; it
 * only stores and returns them.
 */
package com.briletec.model.documents;

import java.io.Serializable;
import java.util.List;

public class TemplateTypeInfos implements Serializable {

    private String category;
    private String name;
    /**
     * Null until set. The getter hands back the stored list itself, so changes made to that list
     * show up in this object.
     */
    private List<TemplateDataTypeInfo> billTemplateDTOS;

    public List<TemplateDataTypeInfo> getBillTemplateDTOS() {
        return billTemplateDTOS;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public void setBillTemplateDTOS(List<TemplateDataTypeInfo> billTemplateDTOS) {
        this.billTemplateDTOS = billTemplateDTOS;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setName(String name) {
        this.name = name;
    }
}
