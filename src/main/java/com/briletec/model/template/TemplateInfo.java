/*
 * Describes one field of a user-defined form template and carries its current value, with the type
 * string choosing how getString reads that value. Options sit in items, nested TemplateInfo lists
 * sit in conf and data, and linked and count hold ControlItemInfo lists. getLeftTitle builds the
 * label from a string resource. The public position fields and parentHide are set by callers, and
 * clone makes a shallow copy.
 */
package com.briletec.model.template;

import android.text.Html;
import android.text.Spanned;

import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.Utils;
import com.deecai.model.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 模板字段属性
 */
public class TemplateInfo implements Serializable, Cloneable {
    /**
     * Only TYPE_RADIO and TYPE_DATE change behaviour inside this class, in getString. Every other
     * type, including an unknown string, falls back to value.toString().
     */
    public static final String TYPE_PARTNER = "partner"; //客户
    public static final String TYPE_TEXT = "text"; //文本
    public static final String TYPE_MONEY = "money";//金额
    public static final String TYPE_NUMBER = "number";//数字
    public static final String TYPE_RADIO = "radio"; //single select
    public static final String TYPE_CHECKBOX = "checkbox";//checkbox
    public static final String TYPE_INVOICE = "invoice";//发票
    public static final String TYPE_DATE = "date";//时间
    public static final String TYPE_DATEAREA = "dateArea";//时间范围
    public static final String TYPE_FILE = "file";//附件
    public static final String TYPE_ACCOUNT = "account"; //account
    public static final String TYPE_TEXTAREA = "textarea";//textarea
    public static final String TYPE_DIV = "div"; //标题
    public static final String TYPE_MULTIPLE = "multiple"; //多列
    public static final String TYPE_MULTIPLE_ADD = "multiple_add"; //多列
    public static final String TYPE_CONNECT = "connect"; //连接符
    public static final String TYPE_MULTIPLE_TITLE = "multiple_title"; //多列标题
    private boolean required;
    /**
     * The accessors are isInput() and setInput(), so bean introspection sees a property named
     * input, not isInput. The same holds for isPrint.
     */
    private boolean isInput;
    private boolean isPrint;
    private boolean hide;
    private String id;
    private String type;
    private String text;
    /**
     * getString reads neither this flag nor formate. Its fixed date pattern prints the weekday (E)
     * either way.
     */
    private boolean showWeek;
    private String endDt;
    private String startDt;
    private String startText;//日期类型自定义开始文本
    private String endText;//日期类型自定义结束文本
    private String countText;//多列容器计算属性自定义文本
    private boolean autorekontime; //自动计算 按日期
    private String formate;//日期格式
    private String btn;
    private String placeholder;
    /**
     * An untyped Object, so it may hold a Number or a String; getString accepts either for radio
     * and date fields.
     */
    private Object value; // 字段的当前值json
    private List<SelectValueInfo> items;
    /**
     * Starts as an empty list so getData returns non-null on a new instance, but setData stores
     * whatever it is given, null included.
     */
    private List<List<TemplateInfo>> data = new ArrayList<>();//多列容器当前值
    private List<TemplateInfo> conf;
    private List<ControlItemInfo> linked; //关联字段
    private List<ControlItemInfo> count; //计算属性

    /**
     * Starts at -1, unlike realLocation and calcLocation, and -1 cannot be confused with list
     * position 0. Nothing in this class reads it.
     */
    public int countLocation = -1;
    public int realLocation;//隐藏考虑之后匹配到的真实位置
    public int calcLocation;//隐藏之后，考虑自身之后的位置
    public boolean parentHide = false; //父节点是否隐藏

    public String getBtn() {
        return btn;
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


    /**
     * Fills the rh_custom_template_title resource with "*" for a required field (or an empty
     * string otherwise) and then with text, and parses the result as HTML. For example, a required
     * "Name" passes "*" and "Name". Text goes in as is, so a < in a field name is read as markup.
     * Utils must already hold a context.
     */
    public Spanned getLeftTitle() {
        String startTag = "";
        if (required) {
            startTag = "*";
        }
        return Html.fromHtml(Utils.getContext().getResources().getString(R.string.rh_custom_template_title, startTag, text));
    }

    public List<ControlItemInfo> getLinked() {
        return linked;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getStartDt() {
        return startDt;
    }

    public String getStartText() {
        return startText;
    }

    /**获取当前值文本*/
    public String getString() {
        if (value != null) {
            if (TYPE_RADIO.equals(type)) {
                // The value must be a number or parse as an int index within items. Otherwise it throws
                // NumberFormatException or IndexOutOfBoundsException, and a null items list throws
                // NullPointerException. For example, a value of "1" returns the second option's
                // text.
                return items.get(value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString())).getValue();
            } else if (TYPE_DATE.equals(type)) {
                // Takes the value as epoch milliseconds and cuts a Number to its long part, so 1.9
                // becomes 1. A non-numeric string throws NumberFormatException. The pattern is
                // fixed, follows the device's default zone and locale, and ends with a space.
                return TimeUtils.millis2String(value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString()), "yyyy-MM-dd (E) HH:mm:ss ");
            } else {
                // Every other type, including a null type, returns the value's own toString, so a
                // list value prints in its collection form.
                return value.toString();
            }
        }
        return "";
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public boolean isAutorekontime() {
        return autorekontime;
    }

    public boolean isHide() {
        return hide;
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

    public boolean isShowWeek() {
        return showWeek;
    }

    public void setAutorekontime(boolean autorekontime) {
        this.autorekontime = autorekontime;
    }

    public void setBtn(String btn) {
        this.btn = btn;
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

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public void setEndText(String endText) {
        this.endText = endText;
    }

    public void setFormate(String formate) {
        this.formate = formate;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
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

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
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

    public void setStartDt(String startDt) {
        this.startDt = startDt;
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

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public TemplateInfo clone() {
        // Shallow copy through Object.clone: value, items, data, conf, linked and count are shared
        // with the original, so adding a row to the copy's data also changes the original. Because
        // the class implements Cloneable, super.clone does not throw, and o is set.
        TemplateInfo o = null;
        try {
            o = (TemplateInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
