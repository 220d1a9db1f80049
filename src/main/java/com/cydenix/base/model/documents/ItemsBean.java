/*
 * Models one selectable option with its id, value, display text, icon and number, boolean flags
 * for position, city, duration and submitter, and related items in control. Two selection slots
 * exist side by side: the public boolean select2 and an Object select reached through accessors.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;
import java.util.List;

public class ItemsBean implements Serializable {

    /**
     * positionFlag : false
     * cityFlag : false
     * durationFlag : false
     * id : 9D0DDC2ED9D036982C612943267AE54B
     * value : 一线城市
     * text : 一线城市
     * icon : area
     * number : 1
     * control : []
     * submitterFlag  // 标注是否为 提交人
     */

    //是否是上级关联
    private boolean positionFlag;
    //是否是城市
    private boolean cityFlag;
    //是否是日期
    private boolean durationFlag;
    private String id;
    private String value;
    private String text;
    private String icon;
    /**
     * Kept as a String, as in the sample above, so callers parse it when they need a number.
     */
    private String number;
    /**
     * eventIcon : staffAllowanceNumber
     * eventNumber : 3
     * id : ACA22E08CB3E41932C612943267AE54B
     * name : qa关联扣款3
     * text : qa关联扣款3
     * value : qa关联扣款3
     */

    private List<RelevanceItemInfo> control;

    /**
     * Leaves every field at its default: flags false, strings and the list null.
     */
    public ItemsBean() {
    }

    /**
     * Sets only id and value; text, icon, number and control stay null, so a caller that shows
     * text must set it separately.
     */
    public ItemsBean(String id, String value) {
        this.id = id;
        this.value = value;
    }

    /**
     * Public, starts false, and is separate from the Object select below; toString prints select2
     * but not select or submitterFlag.
     */
    public boolean select2 = false;
    /**
     * Declared as Object so it can carry whatever the source puts there; callers check its type
     * before use.
     */
    private Object select;
    private boolean submitterFlag;

    public List<RelevanceItemInfo> getControl() {
        return control;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public Object getSelect() {
        return select;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public boolean isCityFlag() {
        return cityFlag;
    }

    public boolean isDurationFlag() {
        return durationFlag;
    }

    public boolean isPositionFlag() {
        return positionFlag;
    }

    public boolean isSubmitterFlag() {
        return submitterFlag;
    }

    public void setCityFlag(boolean cityFlag) {
        this.cityFlag = cityFlag;
    }

    public void setControl(List<RelevanceItemInfo> control) {
        this.control = control;
    }

    public void setDurationFlag(boolean durationFlag) {
        this.durationFlag = durationFlag;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPositionFlag(boolean positionFlag) {
        this.positionFlag = positionFlag;
    }

    public void setSelect(Object select) {
        this.select = select;
    }

    public void setSubmitterFlag(boolean submitterFlag) {
        this.submitterFlag = submitterFlag;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Strings are wrapped in single quotes, so a null id shows as 'null'; control prints through
     * the list's and its elements' own toString.
     */
    @Override
    public String toString() {
        return "ItemsBean{" +
                "select2=" + select2 +
                ", positionFlag=" + positionFlag +
                ", cityFlag=" + cityFlag +
                ", durationFlag=" + durationFlag +
                ", id='" + id + '\'' +
                ", value='" + value + '\'' +
                ", text='" + text + '\'' +
                ", icon='" + icon + '\'' +
                ", number='" + number + '\'' +
                ", control=" + control +
                '}';
    }
}
