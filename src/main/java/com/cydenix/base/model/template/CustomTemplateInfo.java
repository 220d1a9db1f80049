/*
 * Groups the template fields for a bill type into two TemplateInfo lists reached through
 * accessors, plus a public untyped dataJson field with no accessor.
 */
package com.cydenix.base.model.template;

import java.io.Serializable;
import java.util.List;

public class CustomTemplateInfo implements Serializable {
    /**
     * Declared as Object, so it holds whatever value is assigned or deserialized into it; callers
     * must check its runtime type before using it.
     */
    public Object dataJson;
    private String billType;
    private List<TemplateInfo> customDataJson;
    private List<TemplateInfo> formDataJson;

    public String getBillType() {
        return billType;
    }

    public List<TemplateInfo> getCustomDataJson() {
        return customDataJson;
    }

    public List<TemplateInfo> getFormDataJson() {
        return formDataJson;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setCustomDataJson(List<TemplateInfo> customDataJson) {
        this.customDataJson = customDataJson;
    }

    public void setFormDataJson(List<TemplateInfo> formDataJson) {
        this.formDataJson = formDataJson;
    }
}
