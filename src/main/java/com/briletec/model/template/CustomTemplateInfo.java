/*
 * Groups a bill type string with two lists of TemplateInfo field settings and a public dataJson
 * object. The lists go through plain getters and setters that store and return the same
 * references, while dataJson has no accessor and is read or assigned directly.
 */
package com.briletec.model.template;

import java.io.Serializable;
import java.util.List;

/**
 * 模板
 */
public class CustomTemplateInfo implements Serializable {
    private String billType;
    private List<TemplateInfo> customDataJson;//根据购买和销售类型获取自定义字段配置
    private List<TemplateInfo> formDataJson;
    public Object dataJson; // 用户自定义字段填充内容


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
