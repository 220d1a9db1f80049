/*
 * Holds the settings and the current value of one form field as a mutable bean, plus the runtime
 * state that the screen keeps beside it. The private fields mirror JSON keys. The public fields
 * marked @Expose(deserialize = false) hold per-instance working state such as the chosen item,
 * list positions and adapter handles. Most methods are unchecked getters and setters, so any
 * reference getter can return null and any primitive reads as zero or false unless its declaration
 * gives a default. Only value(), valueOrEmpty(), isApprovalEditable(), toString() and
 * getItemType() compute anything. Beans nest through conf and data, so one field can carry child
 * fields or rows of child fields.
 */
package com.cydenix.base.model.documents;

import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.supplier.NameVO;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Serializable lets the bean go into a Bundle or Intent whole, and MultiItemEntity lets a
 * multi-item quick adapter hold it. Cloneable is declared, but the class does not override
 * clone(), so only Object's field-by-field shallow copy applies: lists, arrays and nested beans
 * stay shared with the copy. The class has only the implicit no-arg constructor, so Gson builds it
 * through that constructor and every field initializer below runs before JSON keys are applied.
 */
public class FormDataJsonBean implements  Serializable, Cloneable, MultiItemEntity {
    private String subtype;
    private String keyName;
    private String id;
    private String placeholder;
    private String departmentPlaceholder;
    /**
     * Zero until set, whether by setFirst_button or by a JSON key of the same underscored name
     * under Gson's default field naming. toString prints it together with second_button.
     */
    private int    first_button;

    private String text;

    private int afterformat;
    private String beforeText;
    private String beforeformat;
    private String middleformat;
    /**
     * One boolean backs four accessors: isApproval(), isIsApproval(), setApproval() and
     * setIsApproval(). A write through either setter shows up in both getters. Gson binds by field
     * name, so the JSON key is isApproval whichever accessor code uses.
     */
    private boolean isApproval;

    /**
     * Reads the same isPrint field as isIsPrint(), and setPrint writes the same field as
     * setIsPrint, so the two pairs can be used interchangeably.
     */
    public boolean isPrint() {
        return isPrint;
    }

    public void setPrint(boolean print) {
        isPrint = print;
    }

    /**
     * Untyped, so it holds whatever the JSON or a caller stored here: a string, a list, a map or a
     * number. Callers must check the runtime type before casting.
     */
    private Object connect;
    private TemplateDataTypeInfo template;
    private String departmentText;
    private String departmentDef;
    private String companyText;
    private boolean approvalEdit;

    public String getCompanyPlaceholder() {
        return companyPlaceholder;
    }

    public void setCompanyPlaceholder(String companyPlaceholder) {
        this.companyPlaceholder = companyPlaceholder;
    }

    private String companyPlaceholder;
    private String limitAccount;
    private String amountText;
    private int limitLoan;
    private int hasLoan;
    private String textnote;
    private boolean noShowDetail;//控制申请单隐藏明细
    private String minNumber;
    private String maxNumber;
    private int dotCount;
    private int isRadio;//0单选，1多选
    private int isOwnerDepart;//是否限定只能选大值单位部门
    private int isOwnersCompany;
    private boolean hasLimit;
    private String limitConnect;
    /**
     * Kept apart from the String limitConnect. Setting one never updates the other, so code that
     * reads both must keep them in step itself.
     */
    private List<TemplateDataTypeInfo> limitConnectObj;
    private String limitAreaConnect;
    /**
     * valueItem and valueItems have no initializer and are independent of value. Each stays null
     * until JSON or a setter fills it.
     */
    private Object valueItem;
    private List<Object> valueItems;
    private boolean isPrint;//是否允许打印

    private String type;
    private boolean disable;//可编辑条件
    private boolean userDisable;
    private boolean companyDisable;
    private boolean required;
    /**
     * Neither list has a default, so getItems() and getTaxItems() return null when the JSON lacks
     * the key. This differs from data, which starts as an empty list.
     */
    private List<ItemsBean> items;
    private List<ItemsBean> taxItems;
    // Object because the json value may be a string, a list or a number
    private Object value;
    /**
     * Untyped like value and connect. Its runtime class depends on the JSON shape, for example a
     * Gson-built List or Map, or a String.
     */
    private Object list;
    private int max;
    /**
     * Child beans of the same type, which lets one field hold a nested field list. toString prints
     * each child through its own toString, so the output grows with the depth of the tree.
     */
    private List<FormDataJsonBean> conf;
    private String btn;
    private boolean hideBtn;
    private boolean hasApprovalEditLogs;

    public boolean isApprovalEdit() {
        return approvalEdit;
    }

    /**
     * A getter and setter for a flag declared just below. Nothing in this class reads it.
     */
    public boolean isHasTravelDiff() {
        return hasTravelDiff;
    }

    public void setHasTravelDiff(boolean hasTravelDiff) {
        this.hasTravelDiff = hasTravelDiff;
    }

    private boolean hasTravelDiff;



    public void setApprovalEdit(boolean approvalEdit) {
        this.approvalEdit = approvalEdit;
    }

    public boolean isHasApprovalEditLogs() {
        return hasApprovalEditLogs;
    }


    public void setHasApprovalEditLogs(boolean hasApprovalEditLogs) {
        this.hasApprovalEditLogs = hasApprovalEditLogs;
    }

    /**
     * Holds the counterpart of first_button. Its default is zero.
     */
    public int getSecond_button() {
        return second_button;
    }

    public void setSecond_button(int second_button) {
        this.second_button = second_button;
    }

    private int second_button;


    /**
     * Returns true only when disable is false and approvalEdit is true. For example, disable=false
     * with approvalEdit=true gives true. disable=true gives false whatever approvalEdit holds.
     * disable=false with approvalEdit=false also gives false. It reads through isDisable() and
     * isApprovalEdit(), so a subclass override of either changes the result.
     */
    public boolean isApprovalEditable(){
        return (!isDisable() && isApprovalEdit());
    }

    public int getFirst_button() {
        return first_button;
    }

    public void setFirst_button(int first_button) {
        this.first_button = first_button;
    }




    /**
     * Plain String constants. fullDataType is an unrestricted String, so nothing here forces it to
     * be one of these. Comparisons must use equals on the string.
     */
    public interface FullDataType{
        String CURRENCY ="CURRENCY";
        String PERCENTAGE ="PERCENTAGE";
    }

    /**
     * Int constants beside the int isCompanyFullName. Nothing here limits that field to these two
     * values.
     */
    public interface CompanyFullName{
        int ZERO = 0;
        int ONE = 1;
    }

    public boolean isUserDisable() {
        return userDisable;
    }

    public void setUserDisable(boolean userDisable) {
        this.userDisable = userDisable;
    }

    public boolean isCompanyDisable() {
        return companyDisable;
    }

    public void setCompanyDisable(boolean companyDisable) {
        this.companyDisable = companyDisable;
    }

    public boolean isFinishTrip() {
        return isFinishTrip;
    }

    public void setFinishTrip(boolean finishTrip) {
        isFinishTrip = finishTrip;
    }

    private boolean isFinishTrip;

    public boolean isCostcontrolCount() {
        return costcontrolCount;
    }

    public void setCostcontrolCount(boolean costcontrolCount) {
        this.costcontrolCount = costcontrolCount;
    }

    private boolean costcontrolCount;
    private boolean hide;

    /**
     * A plain int that starts at 0. No method in this class reads it.
     */
    public int getEditMode() {
        return editMode;
    }

    public void setEditMode(int editMode) {
        this.editMode = editMode;
    }

    private int editMode;

    /**
     * The private index that setIndex stores. It is separate from the public selectIndex and
     * groupIndex fields and is not linked to them.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    private int index;

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getDepartmentPlaceholder() {
        return departmentPlaceholder;
    }

    public void setDepartmentPlaceholder(String departmentPlaceholder) {
        this.departmentPlaceholder = departmentPlaceholder;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getAfterformat() {
        return afterformat;
    }

    public void setAfterformat(int afterformat) {
        this.afterformat = afterformat;
    }

    public String getBeforeText() {
        return beforeText;
    }

    public void setBeforeText(String beforeText) {
        this.beforeText = beforeText;
    }

    public String getBeforeformat() {
        return beforeformat;
    }

    public void setBeforeformat(String beforeformat) {
        this.beforeformat = beforeformat;
    }

    public String getMiddleformat() {
        return middleformat;
    }

    public void setMiddleformat(String middleformat) {
        this.middleformat = middleformat;
    }

    public Object getConnect() {
        return connect;
    }

    public void setConnect(Object connect) {
        this.connect = connect;
    }

    public TemplateDataTypeInfo getTemplate() {
        return template;
    }

    public void setTemplate(TemplateDataTypeInfo template) {
        this.template = template;
    }

    public String getDepartmentText() {
        return departmentText;
    }

    public void setDepartmentText(String departmentText) {
        this.departmentText = departmentText;
    }

    public String getDepartmentDef() {
        return departmentDef;
    }

    public void setDepartmentDef(String departmentDef) {
        this.departmentDef = departmentDef;
    }

    public String getCompanyText() {
        return companyText;
    }

    public void setCompanyText(String companyText) {
        this.companyText = companyText;
    }

    public String getLimitAccount() {
        return limitAccount;
    }

    public void setLimitAccount(String limitAccount) {
        this.limitAccount = limitAccount;
    }

    public String getAmountText() {
        return amountText;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public int getLimitLoan() {
        return limitLoan;
    }

    public void setLimitLoan(int limitLoan) {
        this.limitLoan = limitLoan;
    }

    public int getHasLoan() {
        return hasLoan;
    }

    public void setHasLoan(int hasLoan) {
        this.hasLoan = hasLoan;
    }

    public String getTextnote() {
        return textnote;
    }

    public void setTextnote(String textnote) {
        this.textnote = textnote;
    }

    public boolean isNoShowDetail() {
        return noShowDetail;
    }

    public void setNoShowDetail(boolean noShowDetail) {
        this.noShowDetail = noShowDetail;
    }

    public String getMinNumber() {
        return minNumber;
    }

    public void setMinNumber(String minNumber) {
        this.minNumber = minNumber;
    }

    public String getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(String maxNumber) {
        this.maxNumber = maxNumber;
    }

    public int getDotCount() {
        return dotCount;
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
    }

    public int getIsRadio() {
        return isRadio;
    }

    public void setIsRadio(int isRadio) {
        this.isRadio = isRadio;
    }

    public int getIsOwnerDepart() {
        return isOwnerDepart;
    }

    public void setIsOwnerDepart(int isOwnerDepart) {
        this.isOwnerDepart = isOwnerDepart;
    }

    public int getIsOwnersCompany() {
        return isOwnersCompany;
    }

    public void setIsOwnersCompany(int isOwnersCompany) {
        this.isOwnersCompany = isOwnersCompany;
    }

    public boolean isHasLimit() {
        return hasLimit;
    }

    public void setHasLimit(boolean hasLimit) {
        this.hasLimit = hasLimit;
    }

    public String getLimitConnect() {
        return limitConnect;
    }

    public void setLimitConnect(String limitConnect) {
        this.limitConnect = limitConnect;
    }

    public List<TemplateDataTypeInfo> getLimitConnectObj() {
        return limitConnectObj;
    }

    public void setLimitConnectObj(List<TemplateDataTypeInfo> limitConnectObj) {
        this.limitConnectObj = limitConnectObj;
    }

    public String getLimitAreaConnect() {
        return limitAreaConnect;
    }

    public void setLimitAreaConnect(String limitAreaConnect) {
        this.limitAreaConnect = limitAreaConnect;
    }

    public Object getValueItem() {
        return valueItem;
    }

    public void setValueItem(Object valueItem) {
        this.valueItem = valueItem;
    }

    public List<Object> getValueItems() {
        return valueItems;
    }

    public void setValueItems(List<Object> valueItems) {
        this.valueItems = valueItems;
    }

    /**
     * An alias of isPrint(), and setIsPrint matches setPrint, so both pairs read and write the one
     * isPrint field.
     */
    public boolean isIsPrint() {
        return isPrint;
    }

    public void setIsPrint(boolean isPrint) {
        this.isPrint = isPrint;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }


    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public List<ItemsBean> getTaxItems() {
        return taxItems;
    }

    public void setTaxItems(List<ItemsBean> taxItems) {
        this.taxItems = taxItems;
    }

    /**
     * Returns the stored object as is, with no conversion, so a JSON number read by Gson into this
     * Object field comes back as a Double. Use value() or valueOrEmpty() for text.
     */
    public Object getValue() {
        return value;
    }

    /**
     * Converts with String.valueOf and falls back to the placeholder text for both null and an
     * empty string. For example, null gives the placeholder, "" gives the placeholder, "abc" gives
     * "abc" and a Gson-read number 3 gives "3.0". A list value gives its toString form, such as
     * "[a, b]", not the placeholder, even when the list is empty ("[]").
     */
    public String value(){
        if( value == null){
            return "无";
        }
        if (!String.valueOf(value).equals("")){
            return String.valueOf(value);
        }
        return "无";
    }
    /**
     * Maps only null to "". Any other value, including an empty string, goes through
     * String.valueOf unchanged. It differs from value() in that an empty value stays empty and no
     * placeholder is shown.
     */
    public String valueOrEmpty(){
        if( value == null){
            return "";
        }
        return String.valueOf(value);
    }

    /**
     * Stores any object without a type check. value() and valueOrEmpty() then render it through
     * String.valueOf.
     */
    public void setValue(Object value) {
        this.value = value;
    }

    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Returns the live list, not a copy, so changes made through it change this bean's children.
     */
    public List<FormDataJsonBean> getConf() {
        return conf;
    }

    public void setConf(List<FormDataJsonBean> conf) {
        this.conf = conf;
    }

    public String getBtn() {
        return btn;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public boolean isHideBtn() {
        return hideBtn;
    }

    public void setHideBtn(boolean hideBtn) {
        this.hideBtn = hideBtn;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public boolean isApproval() {
        return isApproval;
    }

    /**
     * A second getter over the isApproval field, same as isApproval().
     */
    public boolean isIsApproval() {
        return isApproval;
    }

    /**
     * Writes the same field as setIsApproval. The two setters are interchangeable.
     */
    public void setApproval(boolean approval) {
        isApproval = approval;
    }

    public void setIsApproval(boolean isApproval) {
        this.isApproval = isApproval;
    }

    /**
     * Stored as a long and 0 when unset. This class does not convert it or check it against endAt.
     */
    public long getStartAt() {
        return startAt;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public List<RelevanceItemInfo> getCount() {
        return count;
    }

    public void setCount(List<RelevanceItemInfo> count) {
        this.count = count;
    }

    public List<RelevanceItemInfo> getLinked() {
        return linked;
    }

    public void setLinked(List<RelevanceItemInfo> linked) {
        this.linked = linked;
    }

    public long getEndAt() {
        return endAt;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public String getStartText() {
        return startText;
    }

    public void setStartText(String startText) {
        this.startText = startText;
    }

    public String getEndText() {
        return endText;
    }

    public void setEndText(String endText) {
        this.endText = endText;
    }

    public String getCountText() {
        return countText;
    }

    public void setCountText(String countText) {
        this.countText = countText;
    }

    public boolean isAutorekontime() {
        return autorekontime;
    }

    public void setAutorekontime(boolean autorekontime) {
        this.autorekontime = autorekontime;
    }

    public boolean isShowWeek() {
        return showWeek;
    }

    public void setShowWeek(boolean showWeek) {
        this.showWeek = showWeek;
    }

    public boolean isOverToday() {
        return overToday;
    }

    public void setOverToday(boolean overToday) {
        this.overToday = overToday;
    }

    public String getFormate() {
        return formate;
    }

    public void setFormate(String formate) {
        this.formate = formate;
    }

    /**
     * isIsInput/setIsInput and isInput/setInput all read and write the single isInput field.
     */
    public boolean isIsInput() {
        return isInput;
    }

    public void setIsInput(boolean isInput) {
        this.isInput = isInput;
    }


    public boolean isInput() {
        return isInput;
    }

    public void setInput(boolean input) {
        isInput = input;
    }

    /**
     * Reads the public realLocation field declared further down, so direct writes to that field
     * and setRealLocation are interchangeable. The same holds for calcLocation, countLocation and
     * parentHide.
     */
    public int getRealLocation() {
        return realLocation;
    }

    public void setRealLocation(int realLocation) {
        this.realLocation = realLocation;
    }

    public int getCalcLocation() {
        return calcLocation;
    }

    public void setCalcLocation(int calcLocation) {
        this.calcLocation = calcLocation;
    }

    /**
     * Returns -1 until something assigns countLocation, because of that field's initializer.
     * realLocation and calcLocation start at 0 instead.
     */
    public int getCountLocation() {
        return countLocation;
    }

    public void setCountLocation(int countLocation) {
        this.countLocation = countLocation;
    }

    public boolean isParentHide() {
        return parentHide;
    }

    public void setParentHide(boolean parentHide) {
        this.parentHide = parentHide;
    }

    /**
     * Unlike the public startDa and endDa further down, these are ordinary JSON-bound fields.
     */
    private long startAt;
    private List<RelevanceItemInfo> count;
    private List<RelevanceItemInfo> linked;
    private long endAt;
    private String startText;
    private String endText;
    private String countText;
    private boolean autorekontime;//签到签退时间显示，false不显示，true显示
    private boolean showWeek;//是否展示星期几，false不展示，true展示
    private boolean overToday;//跨天是否可以操作true允许跨天操作false不允许跨天
    private String formate;
    private boolean isInput;
    @Expose(deserialize = false)
    public boolean isConnectDelete = false;
    @Expose(deserialize = false)
    public boolean inputFocusFlag = false;
    @Expose(deserialize = false)
    public boolean beHiden = false;
    @Expose(deserialize = false)
    public boolean check5 = false;
    @Expose(deserialize = false)
    public boolean fristFill = true;
    /**
     * A four-slot array of empty strings, allocated per instance by the initializer, so beans
     * never share it. Code indexing it must stay within 0 to 3. The mark array further down
     * follows the same shape.
     */
    @Expose(deserialize = false)
    public String[] hint = {"","","",""};
    @Expose(deserialize = false)
    public boolean listModel = false;
    @Expose(deserialize = false)
    public ItemsBean itemsBean;//单选题选中的item集合
    @Expose(deserialize = false)
    public ItemsBean taxBean;//发票
    @Expose(deserialize = false)
    public ItemsBean travelMode;
    @Expose(deserialize = false)
    public ItemsBean tripMode;
    /**
     * The float literal -1f widens to the double -1.0, and every new instance starts with that
     * value.
     */
    @Expose(deserialize = false)
    public double maxInput = -1f;
    @Expose(deserialize = false)
    public boolean lastLine = true;
    @Expose(deserialize = false)
    public boolean isAdd = false;
    @Expose(deserialize = false)
    public int frist;
    /**
     * Declared as a Collection, so it can hold any collection type. It is null until assigned.
     */
    @Expose(deserialize = false)
    public Collection<UserInfo> listUser;
    @Expose(deserialize = false)
    public BankCardInfo bankCardInfo;
    @Expose(deserialize = false)
    public long startDa;
    @Expose(deserialize = false)
    public long endDa;
    @Expose(deserialize = false)
    public DateTimeData dateTimeData1;
    @Expose(deserialize = false)
    public DateTimeData dateTimeData2;
    /**
     * Declared as Object to avoid a compile-time type. A caller must cast it back before use, and
     * toString prints it through its own toString.
     */
    @Expose(deserialize = false)
    public Object quickAdapter;
    @Expose(deserialize = false)
    public Object footerView;
    @Expose(deserialize = false)
    public int footerType;
    @Expose(deserialize = false)
    public SelectDataEvent dataEvent;
    @Expose(deserialize = false)
    public int refreshItem = 0;
    @Expose(deserialize = false)
    public int selectIndex;
    @Expose(deserialize = false)
    public boolean custom = false;
    @Expose(deserialize = false)
    public String[] mark = {"","","",""};
    @Expose(deserialize = false)
    public int realLocation;
    @Expose(deserialize = false)
    public int  calcLocation;
    /**
     * Starts at -1, which is distinct from every valid list position (0 and up).
     */
    @Expose(deserialize = false)
    public int  countLocation = -1;
    /**
     * Has no getter or setter and is only read or written directly. Like countLocation, it starts
     * at -1.
     */
    @Expose(deserialize = false)
    public int  dataLocation = -1;
    @Expose(deserialize = false)
    public boolean parentHide = false;
    @Expose(deserialize = false)
    public int groupIndex = 0;
    @Expose(deserialize = false)
    public int groupSize = 0;
    /**
     * These three flags start true, and every other public boolean here starts false except
     * fristFill and lastLine. Because Gson runs the initializers, a bean read from JSON also
     * starts with these defaults.
     */
    @Expose(deserialize = false)
    public boolean isDelete = true;
    @Expose(deserialize = false)
    public boolean isEnableChange = false;
    @Expose(deserialize = false)
    public boolean isRefreshFalg = true;


    public boolean isOpenTax() {
        return openTax;
    }

    public void setOpenTax(boolean openTax) {
        this.openTax = openTax;
    }

    public boolean isWithAmPm() {
        return withAmPm;
    }

    public void setWithAmPm(boolean withAmPm) {
        this.withAmPm = withAmPm;
    }

    private boolean withAmPm;
    private boolean openTax;
    public String getTpmvalue() {
        return tpmvalue;
    }

    public void setTpmvalue(String tpmvalue) {
        this.tpmvalue = tpmvalue;
    }

    private String tpmvalue;
    private int partnerLimit;
    /**
     * Lists most fields but not all of them. For example, companyDisable, valueItems, voList,
     * currentCompany and isOwnersCompany are left out, so two beans can print the same text yet
     * differ.
     */
    @Override
    public String toString() {

        // String fields are wrapped in single quotes and print as 'null' when unset. Arrays go
        // through Arrays.toString. conf and data recurse into each child's toString.
        return "FormDataJsonBean{" +
                "beHiden=" + beHiden +
                ", check5=" + check5 +
                ", fristFill=" + fristFill +
                ", hint=" + Arrays.toString(hint) +
                ", listModel=" + listModel +
                ", itemsBean=" + itemsBean +
                ", taxBean=" + taxBean +
                ", maxInput=" + maxInput +
                ", lastLine=" + lastLine +
                ", isAdd=" + isAdd +
                ", frist=" + frist +
                ", listUser=" + listUser +
                ", bankCardInfo=" + bankCardInfo +
                ", startDa=" + startDa +
                ", endDa=" + endDa +
                ", dateTimeData1=" + dateTimeData1 +
                ", dateTimeData2=" + dateTimeData2 +
                ", quickAdapter=" + quickAdapter +
                ", footerView=" + footerView +
                ", footerType=" + footerType +
                ", dataEvent=" + dataEvent +
                ", refreshItem=" + refreshItem +
                ", selectIndex=" + selectIndex +
                ", custom=" + custom +
                ", mark=" + Arrays.toString(mark) +
                ", realLocation=" + realLocation +
                ", calcLocation=" + calcLocation +
                ", countLocation=" + countLocation +
                ", dataLocation=" + dataLocation +
                ", parentHide=" + parentHide +
                ", groupIndex=" + groupIndex +
                ", groupSize=" + groupSize +
                ", isDelete=" + isDelete +
                ", isEnableChange=" + isEnableChange +
                ", isRefreshFalg=" + isRefreshFalg +
                ", first_button=" + first_button +
                ", hide=" + hide +
                ", editMode=" + editMode +
                ", index=" + index +
                ", subtype='" + subtype + '\'' +
                ", keyName='" + keyName + '\'' +
                ", id='" + id + '\'' +
                ", placeholder='" + placeholder + '\'' +
                ", departmentPlaceholder='" + departmentPlaceholder + '\'' +
                ", text='" + text + '\'' +
                ", afterformat=" + afterformat +
                ", beforeText='" + beforeText + '\'' +
                ", beforeformat='" + beforeformat + '\'' +
                ", middleformat='" + middleformat + '\'' +
                ", connect=" + connect +
                ", template=" + template +
                ", departmentText='" + departmentText + '\'' +
                ", departmentDef='" + departmentDef + '\'' +
                ", companyText='" + companyText + '\'' +
                ", companyPlaceholder='" + companyPlaceholder + '\'' +
                ", limitAccount='" + limitAccount + '\'' +
                ", amountText='" + amountText + '\'' +
                ", limitLoan=" + limitLoan +
                ", hasLoan=" + hasLoan +
                ", textnote='" + textnote + '\'' +
                ", noShowDetail=" + noShowDetail +
                ", minNumber='" + minNumber + '\'' +
                ", maxNumber='" + maxNumber + '\'' +
                ", dotCount=" + dotCount +
                ", isRadio=" + isRadio +
                ", isOwnerDepart=" + isOwnerDepart +
                ", hasLimit=" + hasLimit +
                ", limitConnect='" + limitConnect + '\'' +
                ", limitConnectObj=" + limitConnectObj +
                ", limitAreaConnect='" + limitAreaConnect + '\'' +
                ", valueItem=" + valueItem +
                ", isPrint=" + isPrint +
                ", type='" + type + '\'' +
                ", required=" + required +
                ", items=" + items +
                ", taxItems=" + taxItems +
                ", value=" + value +
                ", list=" + list +
                ", max=" + max +
                ", conf=" + conf +
                ", btn='" + btn + '\'' +
                ", hideBtn=" + hideBtn +
                ", isApproval=" + isApproval +
                ", startAt=" + startAt +
                ", count=" + count +
                ", linked=" + linked +
                ", endAt=" + endAt +
                ", startText='" + startText + '\'' +
                ", endText='" + endText + '\'' +
                ", countText='" + countText + '\'' +
                ", autorekontime=" + autorekontime +
                ", showWeek=" + showWeek +
                ", overToday=" + overToday +
                ", formate='" + formate + '\'' +
                ", isInput=" + isInput +
                ", data=" + data +
                ", vo=" + vo +
                ", withAmPm=" + withAmPm +
                ", tpmvalue='" + tpmvalue + '\'' +
                ", unit='" + unit + '\'' +
                ", partnerLimit=" + partnerLimit +
                ", disable=" + disable +
                ", userDisable=" + userDisable +
                ", second_button=" + second_button +
                ", hasTravelDiff=" + hasTravelDiff +
                ", hasApprovalEditLogs=" + hasApprovalEditLogs +
                ", approvalEdit=" + approvalEdit +
                ", hasLimitCostType=" + hasLimitCostType +
                ", select='" + select + '\'' +
                ", limitCostTypeId='" + limitCostTypeId + '\'' +
                ", limitCostTypeObj=" + limitCostTypeObj +
                ", associationIds=" + associationIds +
                ", forbiddenSubmit=" + forbiddenSubmit +
                ", warningReminder=" + warningReminder +
                ", invoiceEnable=" + invoiceEnable +
                ", invoiceVerification=" + invoiceVerification +
                ", countMode='" + countMode + '\'' +
                '}';
    }

    public List<List<FormDataJsonBean>> getData() {
        return data;
    }

    public void setData(List<List<FormDataJsonBean>> data) {
        this.data = data;
    }

    /**
     * Starts as an empty list, so getData() is non-empty-safe for iteration unless setData(null)
     * is called or the JSON key holds an explicit null.
     */
    private List<List<FormDataJsonBean>> data = new ArrayList<>();

    public BankCardInfo getVo() {
        return vo;
    }

    public void setVo(BankCardInfo vo) {
        this.vo = vo;
    }

    private BankCardInfo vo;

    public List<BankCardInfo> getVoList() {
        return voList;
    }

    public void setVoList(List<BankCardInfo> voList) {
        this.voList = voList;
    }

    @Expose(deserialize = false)
    private List<BankCardInfo> voList;

    public int getPartnerLimit() {
        return partnerLimit;
    }

    public void setPartnerLimit(int partnerLimit) {
        this.partnerLimit = partnerLimit;
    }

    /**
     * Also read by isApprovalEditable(), so a disabled bean is never approval-editable.
     */
    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    private boolean hasLimitCostType;


    public boolean isHasLimitCostType() {
        return hasLimitCostType;
    }

    public void setHasLimitCostType(boolean hasLimitCostType) {
        this.hasLimitCostType = hasLimitCostType;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public String getLimitCostTypeId() {
        return limitCostTypeId;
    }

    public void setLimitCostTypeId(String limitCostTypeId) {
        this.limitCostTypeId = limitCostTypeId;
    }

    public Object getLimitCostTypeObj() {
        return limitCostTypeObj;
    }

    public void setLimitCostTypeObj(Object limitCostTypeObj) {
        this.limitCostTypeObj = limitCostTypeObj;
    }

    private String select;
    private String limitCostTypeId;
    private Object limitCostTypeObj;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    private String unit;
    public String getFullDataType() {
        return fullDataType;
    }

    public void setFullDataType(String fullDataType) {
        this.fullDataType = fullDataType;
    }

    private String fullDataType;

    public int getIsCompanyFullName() {
        return isCompanyFullName;
    }

    public void setIsCompanyFullName(int isCompanyFullName) {
        this.isCompanyFullName = isCompanyFullName;
    }

    private int isCompanyFullName;
    /**
     * Like the other Expose-marked fields, it holds runtime state and is left out of toString.
     */
    @Expose(deserialize = false)
    public UserInfo currentCompany;
    public List<NameVO> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<NameVO> companyList) {
        this.companyList = companyList;
    }

    private List<NameVO> companyList;
    /**
     * Untyped like value, so it holds whatever the JSON gives, for example a Double for a number
     * or a String for quoted text.
     */
    public Object getCnyValue() {
        return cnyValue;
    }

    public void setCnyValue(Object cnyValue) {
        this.cnyValue = cnyValue;
    }

    private Object cnyValue;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    private String currencyCode;


    public int getWarningReminder() {
        return warningReminder;
    }

    public void setWarningReminder(int warningReminder) {
        this.warningReminder = warningReminder;
    }

    private int warningReminder;

    public int getForbiddenSubmit() {
        return forbiddenSubmit;
    }

    public void setForbiddenSubmit(int forbiddenSubmit) {
        this.forbiddenSubmit = forbiddenSubmit;
    }

    private int forbiddenSubmit;

    public boolean isInvoiceEnable() {
        return invoiceEnable;
    }

    public void setInvoiceEnable(boolean invoiceEnable) {
        this.invoiceEnable = invoiceEnable;
    }

    public List<String> getInvoiceVerification() {
        return invoiceVerification;
    }

    public void setInvoiceVerification(List<String> invoiceVerification) {
        this.invoiceVerification = invoiceVerification;
    }

    private boolean invoiceEnable;
    private List<String> invoiceVerification;

    /**
     * Always returns 0, so a multi-item adapter treats every bean as the same view type. Splitting
     * layouts by type here would need a value derived from the fields instead.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    /**
     * A plain String with no default, so it is null when the JSON lacks the key.
     */
    private String dataFrom;

    public boolean isAccountCheck() {
        return accountCheck;
    }

    public void setAccountCheck(boolean accountCheck) {
        this.accountCheck = accountCheck;
    }

    private boolean accountCheck;

    public String getCountMode() {
        return countMode;
    }

    public void setCountMode(String countMode) {
        this.countMode = countMode;
    }

    private String countMode;

    public boolean isOpenMultiple() {
        return openMultiple;
    }

    public void setOpenMultiple(boolean openMultiple) {
        this.openMultiple = openMultiple;
    }

    private boolean openMultiple;

    public boolean isShowAmountInWords() {
        return showAmountInWords;
    }

    public void setShowAmountInWords(boolean showAmountInWords) {
        this.showAmountInWords = showAmountInWords;
    }

    public boolean isShowCurrencyDay() {
        return showCurrencyDay;
    }

    public void setShowCurrencyDay(boolean showCurrencyDay) {
        this.showCurrencyDay = showCurrencyDay;
    }

    private boolean showAmountInWords;
    private boolean showCurrencyDay;

    public String getSysPreset() {
        return sysPreset;
    }

    public void setSysPreset(String sysPreset) {
        this.sysPreset = sysPreset;
    }

    public String getPhoneRule() {
        return phoneRule;
    }

    public void setPhoneRule(String phoneRule) {
        this.phoneRule = phoneRule;
    }

    private String sysPreset;
    private String phoneRule;

    public List<String> getAssociationIds() {
        return associationIds;
    }

    public void setAssociationIds(List<String> associationIds) {
        this.associationIds = associationIds;
    }

    private List<String> associationIds;

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public boolean isFontWeight() {
        return fontWeight;
    }

    public void setFontWeight(boolean fontWeight) {
        this.fontWeight = fontWeight;
    }

    /**
     * fontColor and fontSize are kept as raw strings with no parsing or validation here.
     * fontWeight is a boolean that is false by default.
     */
    private String fontColor;
    private String fontSize;
    private boolean fontWeight;

    public int getOneLine() {
        return oneLine;
    }

    public void setOneLine(int oneLine) {
        this.oneLine = oneLine;
    }

    /**
     * An int flag that starts at 0. This class only stores it.
     */
    private int oneLine;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * A plain String that is null until set. Nothing in this class reads it.
     */
    private String mode;

}
