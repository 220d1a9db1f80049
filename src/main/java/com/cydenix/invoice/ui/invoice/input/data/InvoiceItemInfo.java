/*
 * Describes one row of an invoice input form: its type, label, key, current value and display
 * flags, plus optional child rows that form nested groups. The static create helpers build a row
 * and copy the given children into a mutable list, and most flag setters return the row so
 * settings can be chained. getDisplayText turns the raw value into the text the form shows,
 * formatting dates and yes/no choices by type. clone copies the whole child tree, so editing a
 * copy's children leaves the source row's children untouched.
 */
package com.cydenix.invoice.ui.invoice.input.data;

import com.cydenix.common.util.MyTimeUtils;
import com.cydenix.invoice.util.ParamUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InvoiceItemInfo implements Cloneable {

    /**
     * Selects how a row is shown and edited: the INPUT_TYPE_* values pick the editor in the input
     * loader, while TYPE_ARRAY, TYPE_ARRAY_OBJECT and TYPE_OBJECT are given to rows built by the
     * container factories below.
     */
    public enum ITEM_TYPE {
        NORMAL,  //普通文本
        TYPE_IMAGE,
        TYPE_OBJECT,
        TYPE_ARRAY_OBJECT,
        TYPE_ARRAY,
        INPUT_TYPE_DATE_YMD,  // 日期 年月日
        INPUT_TYPE_DATE_HM,  // 日期 时分
        INPUT_TYPE_DATE_HMS,   // 日期 时分秒
        INPUT_TYPE_TEXT,  // 文本 ,不允许回车
        INPUT_TYPE_INT,   // 数字
        INPUT_TYPE_DOUBLE, // 普通双精度
        INPUT_TYPE_ENGLISH,   // 字母
        INPUT_TYPE_TEXT_DIALOG,   // 文本(弹层)
        INPUT_TYPE_TEXT_CURRENCY,   // 币种选择
        INPUT_TYPE_DOUBLE_NEGATIVE, // 支持输入负值
    }

    /**
     * Set by both argument constructors (NORMAL for the two-argument one); the no-argument
     * constructor leaves it null until setItemType is called.
     */
    private ITEM_TYPE itemType;
    /**
     * 字段的最大长度
     */
    private int maxLength = 120;
    /**
     * 显示的字段标题
     */
    private String title;
    /**
     * key值
     */
    private String key;
    /**
     * 该也显示的字段值
     */
    private Object value;
    /**
     * 是否显示分界线
     */
    private boolean line;
    public boolean single;
    /**
     * 特殊tag类型
     */
    private String tag;
    /**
     * 是否必填
     */
    private boolean required;
    /**
     * 能否编辑
     */
    private boolean enable = true;
    /**
     * 是否可删除
     */
    private boolean canDelete = false;
    /**
     * Marks an amount row; the input loader shows the row's extra money label only when this is
     * set.
     */
    private boolean money;
    /**
     * 是否高亮显示
     */
    private boolean highlight;
    /**
     * 是否隐藏
     */
    private boolean hideView;
    /**
     * 是否留隔离条
     */
    private boolean split;
    /**
     * 金额是否加千分符
     */
    private boolean moneySeparator;
    /**
     * 索引
     */
    private int index;

    /**
     * 提示文字
     */
    private String hint;

    /**
     * Child rows of a group. This is null unless set through create or setItems, and create with
     * no children gives an empty list, not null.
     */
    private List<InvoiceItemInfo> items;

    /**
     * Which repeated group this row belongs to; the delete title row shows it plus one, so group 0
     * is labelled 1. Rows that never set it read 0.
     */
    private int groupIndex;
    // 无税字样
    private boolean allTaxFree;

    /**
     * Calling this with no children gives an empty but non-null list, and only an explicit null
     * array leaves items null. The children are copied into an ArrayList because Arrays.asList is
     * fixed-size, so later add or remove calls on getItems keep working.
     */
    public static InvoiceItemInfo create(ITEM_TYPE itemType, String title, String key, InvoiceItemInfo... items) {
        InvoiceItemInfo itemInfo = new InvoiceItemInfo(itemType, title, key);
        if (items != null) {
            List<InvoiceItemInfo> list = new ArrayList<>(Arrays.asList(items));
            itemInfo.setItems(list);
        }
        return itemInfo;
    }

    public static InvoiceItemInfo createArray(String title, String key, InvoiceItemInfo... items) {
        return create(ITEM_TYPE.TYPE_ARRAY, title, key, items);
    }

    public static InvoiceItemInfo createArrayObject(String title, String key, InvoiceItemInfo... items) {
        return create(ITEM_TYPE.TYPE_ARRAY_OBJECT, title, key, items);
    }

    public static InvoiceItemInfo createObject(String title, String key, InvoiceItemInfo... items) {
        return create(ITEM_TYPE.TYPE_OBJECT, title, key, items);
    }

    /**
     * maxLength keeps its field default of 120; the NORMAL type makes getDisplayText show the
     * plain value.
     */
    public InvoiceItemInfo(String title, String key) {
        this.itemType = ITEM_TYPE.NORMAL;
        this.title = title;
        this.key = key;
    }

    public InvoiceItemInfo(ITEM_TYPE itemType, String title, String key) {
        this.itemType = itemType;
        this.title = title;
        this.key = key;
        // Repeats the field default, so both argument constructors start at 120.
        this.maxLength = 120;
    }

    /**
     * Leaves itemType null: isTextInput then returns false and getDisplayText falls through to the
     * plain value.
     */
    public InvoiceItemInfo() {
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isLine() {
        return line;
    }

    public boolean isMoney() {
        return money;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isMoneySeparator() {
        return moneySeparator;
    }

    public boolean isSingle() {
        return single;
    }

    /**
     * Flag setters return this so a row can be configured in one chained expression after
     * construction; setItemType, setItems, setKey and setTitle return nothing.
     */
    public InvoiceItemInfo setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
        return this;
    }

    public InvoiceItemInfo setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public InvoiceItemInfo setMoneySeparator(boolean moneySeparator) {
        this.moneySeparator = moneySeparator;
        return this;
    }

    public InvoiceItemInfo setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public InvoiceItemInfo setRequired(boolean required) {
        this.required = required;
        return this;
    }

    /**
     * 是否高亮显示
     * */
    public boolean isHighlight() {
        return highlight;
    }


    public InvoiceItemInfo setLine(boolean line) {
        this.line = line;
        return this;
    }

    public InvoiceItemInfo setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public InvoiceItemInfo setValue(Object value) {
        this.value = value;
        return this;
    }

    public InvoiceItemInfo setMoney(boolean showMoney) {
        this.money = showMoney;
        return this;
    }

    /**
     * 是否隐藏
     * */
    public boolean isHideView() {
        return hideView;
    }

    public boolean isSplit() {
        return split;
    }

    public InvoiceItemInfo setHighlight(boolean highlight) {
        this.highlight = highlight;
        return this;
    }

    public InvoiceItemInfo setIndex(int index) {
        this.index = index;
        return this;
    }

    public InvoiceItemInfo setSplit(boolean split) {
        this.split = split;
        return this;
    }

    public InvoiceItemInfo setHideView(boolean hideView) {
        this.hideView = hideView;
        return this;
    }

    public InvoiceItemInfo setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public InvoiceItemInfo setHint(String hint) {
        this.hint = hint;
        return this;
    }

    /**
     * When set, getDisplayText masks a non-null value as three asterisks for every type except the
     * three date types and the dialog type, which are formatted first.
     */
    public InvoiceItemInfo setAllTaxFree(boolean wasAllTaxFree) {
        allTaxFree = wasAllTaxFree;
        return this;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public InvoiceItemInfo setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public int getIndex() {
        return index;
    }

    public ITEM_TYPE getItemType() {
        return itemType;
    }

    public List<InvoiceItemInfo> getItems() {
        return items;
    }

    public String getKey() {
        return key;
    }

    /**
     * 获取最大长度
     * @return  maxLength
     * */
    public int getMaxLength() {
        return maxLength;
    }

    /**
     * A null value returns an empty string before any type check, so formatting and masking only
     * apply to set values. Date types pass value.toString() to MyTimeUtils.formatDate with one
     * pattern per type, and the loader stores picked dates as epoch milliseconds. The dialog type
     * looks up the stored key in the yes/no map and returns its label.
     */
    public String getDisplayText() {
        if (value != null) {
            if (itemType == ITEM_TYPE.INPUT_TYPE_DATE_YMD) {
                return MyTimeUtils.formatDate(value.toString(), "yyyy-MM-dd");
            } else if (itemType == ITEM_TYPE.INPUT_TYPE_DATE_HM) {
                return MyTimeUtils.formatDate(value.toString(), "HH:mm");
            }else if (itemType == ITEM_TYPE.INPUT_TYPE_DATE_HMS) {
                return MyTimeUtils.formatDate(value.toString(), "HH:mm:ss");
            }else if (itemType == ITEM_TYPE.INPUT_TYPE_TEXT_DIALOG) {
                return ParamUtil.createYesNoMap().get(value.toString());
            }
            // Example: a NORMAL money row with value 1280.5 and allTaxFree set shows "***"; the
            // same row with a null value shows "".
            if (allTaxFree) return "***";
            return value.toString();
        }
        return "";
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Appends a full-width colon; a null title yields the text null followed by that colon.
     */
    public String getTitleWithColon() {
        return title + "：";
    }

    public Object getValue() {
        return value;
    }

    public boolean isAllTaxFree() {
        return allTaxFree;
    }

    /**
     * Only these five types count as typed text. The loader uses this to add a prompt hint, force
     * a single line and pass it to ViewUtil.setEditable. Date, dialog and currency rows are picked
     * rather than typed.
     */
    public boolean isTextInput() {
        return itemType == ITEM_TYPE.INPUT_TYPE_TEXT
                || itemType == ITEM_TYPE.INPUT_TYPE_INT
                || itemType == ITEM_TYPE.INPUT_TYPE_DOUBLE
                || itemType == ITEM_TYPE.INPUT_TYPE_ENGLISH
               || itemType == ITEM_TYPE.INPUT_TYPE_DOUBLE_NEGATIVE;
    }


    public void setItemType(ITEM_TYPE itemType) {
        this.itemType = itemType;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public InvoiceItemInfo clone () {
        InvoiceItemInfo info = null;
        try {
            info =  (InvoiceItemInfo) super.clone();
            if (items != null) {
                List<InvoiceItemInfo> list = new ArrayList<>();
                for (InvoiceItemInfo info1 : items) {
                    list.add(info1.clone());
                }
                info.setItems(list);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public String toString() {
        // Children print through the list's own toString, so nested rows appear recursively;
        // canDelete, moneySeparator, groupIndex and allTaxFree are not included.
        return "InvoiceItemInfo{" +
                "itemType=" + itemType +
                ", maxLength=" + maxLength +
                ", title='" + title + '\'' +
                ", key='" + key + '\'' +
                ", value=" + value +
                ", line=" + line +
                ", single=" + single +
                ", tag='" + tag + '\'' +
                ", required=" + required +
                ", enable=" + enable +
                ", money=" + money +
                ", highlight=" + highlight +
                ", hideView=" + hideView +
                ", split=" + split +
                ", index=" + index +
                ", hint='" + hint + '\'' +
                ", items=" + items +
                '}';
    }
}
