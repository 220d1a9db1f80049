/*
 * Describes one selectable option item: id, value, text, icon and number, three boolean flags, and
 * a list of RelevanceItemInfo controls attached to it. The block comment shows a sample of the
 * shape these fields take, with control as an array of objects. Every member is plain get/set
 * storage with no validation or derived values. select2 is a separate public flag that callers
 * read and write directly.
 */
package com.briletec.model.documents;

import java.io.Serializable;
import java.util.List;

public class ItemsBean implements Serializable {

    /**
     * select : 6
     * positionFlag : true
     * cityFlag : true
     * id : 200f3718-c7c3-47f4-9d31-8ebe3b2559fd
     * value : 人事
     * text : 人事
     * icon : 2.0.11
     * number : custom_1544505670805
     * control : [{"id":"7cb02409-ca0b-409d-b24f-8a94620cc9b9","number":"custom_1544505670805","optional":true,"position":"0","text":"t##111","value":"item_control_1544505695047"}]
     */

    public boolean select2 = false;
    /**
     * Typed Object, so it keeps whatever runtime type it was given. The sample shows a number, so
     * readers must check the type before casting.
     */
    private Object select;
    private boolean positionFlag;
    private boolean cityFlag;
    /**
     * Has no entry in the sample above but works like the other flags, defaulting to false until
     * set.
     */
    private boolean durationFlag;
    private String id;
    private String value;
    private String text;
    private String icon;
    private String number;
    /**
     * Stays null until setControl is called, so callers should check for null before iterating.
     */
    private List<RelevanceItemInfo> control;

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

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Prints every field except select, so two items differing only in select print the same.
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
