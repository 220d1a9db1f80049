/*
 * Groups bill templates under one category and display name. billTemplateDTOS holds
 * TemplateDataTypeInfo items by reference, and the getters and setters store and return values
 * without checks or copies.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;
import java.util.List;

public class TemplateTypeInfos implements Serializable {
    private String category;
    private String name;
    private List<TemplateDataTypeInfo> billTemplateDTOS;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TemplateDataTypeInfo> getBillTemplateDTOS() {
        return billTemplateDTOS;
    }

    public void setBillTemplateDTOS(List<TemplateDataTypeInfo> billTemplateDTOS) {
        this.billTemplateDTOS = billTemplateDTOS;
    }
}
