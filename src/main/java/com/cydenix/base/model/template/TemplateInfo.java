/*
 * Describes one form field of a custom template: a type string, title, required and hidden flags,
 * a loosely typed value, select options, nested rows for repeating groups and sub-configuration,
 * plus public location counters that callers set directly. getString turns the value into display
 * text according to the type, and getLeftTitle builds an HTML title from a string resource with a
 * required marker. clone copies the object shallowly, so a copy and its original share every list.
 */
package com.cydenix.base.model.template;

import android.text.Html;
import android.text.Spanned;

import com.cydenix.base.R;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TemplateInfo implements Serializable, Cloneable {
    /**
     * The type field is compared against these with equals; in this class only TYPE_RADIO and
     * TYPE_DATE change how getString formats the value.
     */
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_TEXTAREA = "textarea";
    public static final String TYPE_MONEY = "money";
    public static final String TYPE_DATE = "date";
    public static final String TYPE_DATEAREA = "dateArea";
    public static final String TYPE_RADIO = "radio";
    public static final String TYPE_CHECKBOX = "checkbox";
    public static final String TYPE_FILE = "file";
    public static final String TYPE_DIV = "div";
    public static final String TYPE_NUMBER = "number";
    public static final String TYPE_ACCOUNT = "account";
    public static final String TYPE_MULTIPLE = "multiple";
    public static final String TYPE_MULTIPLE_TITLE = "multiple_title";
    public static final String TYPE_MULTIPLE_ADD = "multiple_add";
    public static final String TYPE_CONNECT = "connect";
    public static final String TYPE_PARTNER = "partner";
    public static final String TYPE_INVOICE = "invoice";
    private String id;//模板ID
    private String type;//该表单内容类型,text、textarea、money、date、dateArea、select、radio等

    /**
     * These four public fields have no accessors; calcLocation and realLocation start at 0,
     * countLocation at -1, and parentHide at false.
     */
    public int calcLocation;
    //当前计算位置
    public int realLocation;
    public int countLocation = -1;
    public boolean parentHide = false;


    /**
     * Object.clone copies field references only, so data, conf, items, linked and count end up as
     * the same lists in both objects; editing a list through the copy also changes the original.
     */
    public TemplateInfo clone() {
        TemplateInfo o = null;
        try {
            o = (TemplateInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    private Object value;

    /**
     * Separate from the public parentHide flag; isHide reports only this field.
     */
    private boolean hide;//是否是隐藏项

    private boolean required;//是否必填

    /**
     * Inserted into the resource string by getLeftTitle as the second format argument.
     */
    private String text;//每个表单项的字获取标题、表单标题

    private boolean showWeek;

    private String endText;//时间段终点标题

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    private String endDt;//时间段终点的名称

    private boolean autorekontime;

    private String startDt;//时间段起点的名称

    private String startText;//时间段起点标题


    /**
     * Starts as an empty list, but setData can replace it with any list, including null.
     */
    private List<List<TemplateInfo>> data = new ArrayList<>();//组件型,嵌套结构

    private String countText;//组件型区域，总工时
    private List<ControlItemInfo> count;

    public String getBtn() {
        return btn;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    private String btn;//组件型列表(增加事件，事件文字)

    private String formate;//时间格式类型：time//年、月、日、年月、或者不写,年月则是选择到月，不带日期，不写则选到日

    private List<TemplateInfo> conf;

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    private String placeholder;//提示的标题

    /**
     * getString indexes into this list for radio fields, so a radio value must be a valid position
     * here.
     */
    private List<SelectValueInfo> items;//select下拉
    private List<ControlItemInfo> linked;

    private boolean isInput;

    private boolean isPrint;

    public boolean isHide() {
        return hide;
    }


    public boolean isShowWeek() {
        return showWeek;
    }

    public boolean isAutorekontime() {
        return autorekontime;
    }

    public List<TemplateInfo> getConf() {
        return conf;
    }

    public List<ControlItemInfo> getCount() {
        return count;
    }

    public String getCountText() {
        return countText;
    }

    public List<List<TemplateInfo>> getData() {
        return data;
    }

    public String getEndDt() {
        return endDt;
    }

    public String getEndText() {
        return endText;
    }

    public String getFormate() {
        return formate;
    }

    public String getId() {
        return id;
    }

    public List<SelectValueInfo> getItems() {
        return items;
    }

    public Spanned getLeftTitle() {
        // A required field gets "*" as the first format argument and any other field an empty
        // string; the text is then parsed by Html.fromHtml, so markup inside text is interpreted.
        // Utils must already hold a Context or the resource lookup fails.
        String neddMark = required ? "*" : "";
        return Html.fromHtml(Utils.getContext().getResources().
                getString(R.string.rh_custom_template_title, neddMark, text));
    }


    public List<ControlItemInfo> getLinked() {
        return linked;
    }

    public String getStartDt() {
        return startDt;
    }

    public String getStartText() {
        return startText;
    }

    /**
     * Display text for the value; returns "" when the value is null. A radio value is the option
     * index as a number or text, so "2" returns the value of items[2]; parseInt and list lookup
     * throw on a non-numeric value, an index out of range, or null items. A date value is epoch
     * millis as a number or text, formatted with weekday and time; non-numeric text throws. Any other type returns
     * value.toString().
     */
    public String getString() {
        if (value != null) {
            if (TYPE_RADIO.equals(type)) {
                // A Number goes through intValue, so 2.0 from JSON selects items[2], and 2.7 is
                // also cut down to 2.
                return items.get(value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString())).getValue();
            } else if (TYPE_DATE.equals(type)) {
                // A Number goes through longValue, so a double such as 1.7E12 is accepted; the
                // pattern ends with a space, and that space stays in the result.
                return TimeUtils.millis2String(value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString()), "yyyy-MM-dd (E) HH:mm:ss ");
            }
            return value.toString();
        }
        return "";
    }

    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public boolean isInput() {
        return isInput;
    }

    public boolean isPrint() {
        return isPrint;
    }

    public boolean isRequired() {
        return required;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setAutorekontime(boolean autorekontime) {
        this.autorekontime = autorekontime;
    }

    public void setConf(List<TemplateInfo> conf) {
        this.conf = conf;
    }

    public void setCount(List<ControlItemInfo> count) {
        this.count = count;
    }

    public void setCountText(String countText) {
        this.countText = countText;
    }

    public void setData(List<List<TemplateInfo>> data) {
        this.data = data;
    }

    public void setEndText(String endText) {
        this.endText = endText;
    }

    public void setFormate(String formate) {
        this.formate = formate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInput(boolean input) {
        isInput = input;
    }

    public void setItems(List<SelectValueInfo> items) {
        this.items = items;
    }

    public void setLinked(List<ControlItemInfo> linked) {
        this.linked = linked;
    }

    public void setPrint(boolean print) {
        isPrint = print;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setShowWeek(boolean showWeek) {
        this.showWeek = showWeek;
    }

    public void setStartText(String startText) {
        this.startText = startText;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Accepts any object; for radio and date types getString handles either a Number or its text
     * form.
     */
    public void setValue(Object value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }
}
