/*
 * Holds one distribution entry: a click flag and seven strings, each behind a plain getter and
 * setter with no checks.
 */
package com.cydenix.base.model.charts;

import java.io.Serializable;

/**
 * Defines no equals, hashCode or toString, so instances compare by identity.
 */
public class ReportCostTypeDistributionVo implements Serializable {

    /**
     * Starts false and is read through isClick; only setClick changes it.
     */
    private boolean click;

    private String color;

    private String concernId;

    private String enumType;

    private String icon;

    private String money;

    private String name;

    /**
     * ratio and money stay text, so callers that compute with them must parse them and handle
     * null.
     */
    private String ratio;

    public String getColor() {
        return color;
    }

    public String getConcernId() {
        return concernId;
    }

    public String getEnumType() {
        return enumType;
    }

    public String getIcon() {
        return icon;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getRatio() {
        return ratio;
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

    public void setConcernId(String concernId) {
        this.concernId = concernId;
    }

    public void setEnumType(String enumType) {
        this.enumType = enumType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
