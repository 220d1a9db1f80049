/*
 * Holds one entry of a distribution list: a click flag plus seven strings, each with a getter and
 * setter and no other logic.
 */
package com.cydenix.base.model.charts;

import java.io.Serializable;

/**
 * No equals, hashCode or toString is defined, so instances compare by identity and print as Object
 * does.
 */
public class ReportBillTemplateDistributionVo implements Serializable {

    /**
     * The only non-string field. It starts false and is read through isClick, so the bean property
     * is named click.
     */
    private boolean click;

    private String color;

    private String icon;

    private String money;

    /**
     * proportion and money are text, so any percentage or total must be parsed by the caller.
     */
    private String proportion;

    private String templateId;

    private String templateType;

    private String templateTypeName;

    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

    public String getMoney() {
        return money;
    }

    public String getProportion() {
        return proportion;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateType() {
        return templateType;
    }

    public String getTemplateTypeName() {
        return templateTypeName;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setTemplateTypeName(String templateTypeName) {
        this.templateTypeName = templateTypeName;
    }
}
