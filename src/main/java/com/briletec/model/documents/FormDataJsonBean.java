/*
 * Holds one form control's configuration, its value and its on-screen state, and serves as a row
 * item for a multi-type list adapter. The public fields at the top carry per-row display and
 * bookkeeping state that screens read and write directly. The private fields below hold the
 * control's definition and value, and each has plain getters and setters. Nested controls sit in
 * conf and in the row grid data, and both hold beans of this same class, so one bean can carry a
 * whole tree of sub-forms. value() and valueOrEmpty() turn the untyped value into display text,
 * and toString prints most fields for logging.
 */
package com.briletec.model.documents;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.briletec.model.bank.BankCardInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Implementing Cloneable lets Object.clone copy a bean field by field without throwing
 * CloneNotSupportedException. That copy is shallow, so lists, arrays and nested beans stay shared
 * between the original and the copy, and a change through one shows in the other. getItemType
 * below is the MultiItemEntity part that the list adapter reads.
 */
public class FormDataJsonBean implements Serializable, Cloneable , MultiItemEntity {
    @Expose(deserialize = false)
    public boolean beHiden = false;
    @Expose(deserialize = false)
    public boolean check5 = false;
    @Expose(deserialize = false)
    public boolean fristFill = true;//初次填充标记

    /**
     * Four slots that each start as an empty string rather than null, so code can read indexes 0
     * to 3 and concatenate without a null check. A shallow clone shares this same array.
     */
    @Expose(deserialize = false)
    public String[] hint = {"", "", "", ""};
    @Expose(deserialize = false)
    public boolean listModel = false;

    @Expose(deserialize = false)
    public ItemsBean itemsBean;
    @Expose(deserialize = false)
    public ItemsBean taxBean;
    /**
     * Starts at -1 rather than 0, so any code that compares against this field has to handle that
     * starting value itself.
     */
    @Expose(deserialize = false)
    public double maxInput = -1;
    @Expose(deserialize = false)
    public boolean lastLine = true;
    @Expose(deserialize = false)
    public boolean isAdd = false;
    @Expose(deserialize = false)
    public int frist;
    @Expose(deserialize = false)
    public Collection<TreeForProgramBean> listUser;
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
     * Typed as Object, so the model compiles without any adapter or view type. Whoever reads it
     * must cast it back to the type that was stored, and a wrong cast fails only at run time.
     * footerView below works the same way.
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
    public int selectIndex ;
    @Expose(deserialize = false)
    public boolean custom = false;
    /**
     * Same shape as hint: four empty strings, so indexes 0 to 3 are always readable on a fresh
     * bean.
     */
    @Expose(deserialize = false)
    public String[] mark = {"", "", "", ""};
    @Expose(deserialize = false)
    public int realLocation;
    @Expose(deserialize = false)
    public int calcLocation;
    /**
     * 合计控件的位置
     */
    @Expose(deserialize = false)
    public int countLocation = -1;
    /**
     * 控件自身的位置
     */
    @Expose(deserialize = false)
    public int dataLocation = -1;
    /**
     * Kept apart from the private hide flag further down, so a control's own hidden state and its
     * parent's are stored separately. A check for visibility has to look at both.
     */
    @Expose(deserialize = false)
    public boolean parentHide = false;
    @Expose(deserialize = false)
    public int groupIndex = 0;//关联子集 index
    @Expose(deserialize = false)
    public int groupSize = 0;//关联子集数量
    @Expose(deserialize = false)
    public boolean isDelete = true;//是否可以被删除
    @Expose(deserialize = false)
    public boolean isEnableChange = false;//关联子集控件是否可以修改
    @Expose(deserialize = false)
    public boolean isRefreshFalg = true;//关联子集控件是否刷新
    private int first_button;
    /*数据*/
    private boolean hide;
    /**
     * A new bean starts at 0, which is none of the three listed modes, until a setter or parsing
     * supplies one.
     */
    private int editMode;/*编辑模式（1：仅查看   2：仅编辑   3：查看编辑）*/
    private int index;//arraylist下标用到
    private String subtype;/*子类型*/
    private String keyName;/*key名称*/
    private String id;/* 标签id（用来保存使用 id可能重复 id+index*/
    private String placeholder;/*提示*/
    private String departmentPlaceholder;/*提示*/
    private String text; /* 文本名称*/
    private int afterformat; /* 后缀*/
    private String beforeText; /*控件之前的文本*/
    private String beforeformat; /* 前缀*/
    private String middleformat; /* 输入框后文本*/
    /**
     * Untyped, so it holds whatever JSON shape arrives. Under Gson that is a String, a Double, a
     * map or a list, and readers must check the runtime type before casting.
     */
    private Object connect; /* 联动名称*/
    private TemplateDataTypeInfo template;
    private String departmentText; /*部门名称*/
    private String departmentDef; /*部门名称*/
    private String limitAccount; /*限定人员规则(用户ID用英文逗号,分割)*/
    private String amountText;//控件名称
    private int limitLoan;//是否具有限定借款单和关联活动的属性 1：是，0：否
    private int hasLoan;//是否关联借款单; 1：是，0：否
    private String textnote;/* 提示文本*/
    private boolean noShowDetail;/* 是否单笔入口直接唤出, true不显示 false显示*/
    private String minNumber;/* 最小金额*/
    private String maxNumber;/* 最大金额*/
    private int dotCount;/* 小数点位数*/
    private int isRadio;/* 是否是单多选类型，string转int类型*/
    private int isOwnerDepart;/* 是否依部门过滤，string转int类型*/
    private boolean hasLimit;/* 是否经人员过滤*/
    private String limitConnect;/* 经哪个字段过滤（subtype）*/
    private List<TemplateDataTypeInfo> limitConnectObj;
    private String limitAreaConnect;/* 经哪个字段搜索判断（subtype）*/
    private ItemsBean valueItem;
    private boolean isPrint;/*审批里面是否整块打印*/
    /**
     * Stored as a String, so tests against the listed codes must be string comparisons such as
     * "10".equals(type). A null type matches none of them.
     */
    private String type;/*1文本 2数字 3备注  4多选 5时间4选日时分秒 6选日时分 7选日时 8选日 9年月 10单选 11多选 20附件 21详细信息 29核心单据 33部门 35人员 36选择人员 39文件附件 46选择区域*/
    private boolean required;
    private List<ItemsBean> items;/*动态*/
    private List<ItemsBean> taxItems;/*发票核验返回per的附加数据*/
    /**
     * Declared Object, so with Gson a JSON number arrives as a Double. A whole number 5 therefore
     * reads back as "5.0" through value() and valueOrEmpty().
     */
    private Object value;/*默认值*/
    /**
     * Untyped like value; its runtime class depends on the JSON shape, so callers must check it
     * before casting.
     */
    private Object list;/* 选择*/
    private int max;/** 默认count（小数位数） 多行 文本框 时用，--，加减乘除选了count，会根据count和值的位数赋一个默认长度*/
    /**
     * Child control definitions of this same class, so nesting can go as deep as the data does.
     * toString descends into it too.
     */
    private List<FormDataJsonBean> conf;
    private String btn;/**画帆布名称*/
    private boolean hideBtn;
    private boolean isApproval;/**审批流程提交的数据*/
    private long startAt;/**选择时间4开始时间*/
    private List<RelevanceItemInfo> count;
    private List<RelevanceItemInfo> linked;
    private long endAt;/**选择时间4结束时间*/
    private String startText;/**选择时间4开始name*/
    private String endText;/**选择时间4结束name*/
    private String countText;
    private String countMode;//计算方式column单列 row 多列
    private boolean autorekontime;
    private boolean showWeek;
    private boolean overToday;/*是否允许跨天*/
    private String formate;
    private boolean isInput;/*是否格式化输入*/
    /**
     * Starts as an empty list, so getData() returns a non-null list on a fresh bean. Each inner
     * list is one row of sub-controls. Gson builds this class through its no-argument constructor,
     * so when the JSON lacks this key the empty list stays. An explicit JSON null, or
     * setData(null), replaces it with null.
     */
    private List<List<FormDataJsonBean>> data = new ArrayList<>();/*内容（附属控件）*/
    private BankCardInfo vo;/**关联人员的银行卡信息*/
    private boolean withAmPm;/**时分（12小时制）*/
    private String tpmvalue;/*税收编码*/
    private String unit;/*发票的核定的商品单位*/
    private int partnerLimit;/*是否是行业模块的控件 0是普通，1是行业，10是隐藏*/
    private boolean disable;/*是否可以编辑*/
    private boolean userDisable;/*报销增补是否可以编辑判断用*/
    private int second_button;//校验的按钮
    private boolean hasTravelDiff; //是否具有差旅标准控件
    private boolean hasApprovalEditLogs;   //是否开启记录审批编辑记录
    private boolean approvalEdit;    //审批编辑（true 表示该控件可以被编辑）
    private boolean hasLimitCostType;
    private String select;
    private String limitCostTypeId;
    private Object limitCostTypeObj;
    private int forbiddenSubmit;
    private int warningReminder;
    private List<String> associationIds;//比价明细的ids
    private List<String> invoiceVerification;//发票核验控件的数据
    private boolean invoiceEnable;//发票核验是否控件自动填充

    public String getSubtype() {
        return subtype;
    }

    public boolean isNoShowDetail() {
        return noShowDetail;
    }

    public void setNoShowDetail(boolean noShowDetail) {
        this.noShowDetail = noShowDetail;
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

    public int getForbiddenSubmit() {
        return forbiddenSubmit;
    }

    public void setForbiddenSubmit(int forbiddenSubmit) {
        this.forbiddenSubmit = forbiddenSubmit;
    }

    public int getWarningReminder() {
        return warningReminder;
    }

    public void setWarningReminder(int warningReminder) {
        this.warningReminder = warningReminder;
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

    /**
     * Turns the untyped value into display text, falling back to "无" for null and for anything
     * whose string form is empty. Examples: null gives "无", "" gives "无", 3 gives "3", 2.5 gives
     * "2.5". Only an exactly empty string is replaced, so "  " comes back as two spaces.
     */
    public String value() {
        if (value == null) {
            return "无";
        } else {
            // String.valueOf runs twice here, which for a non-String value means two toString
            // calls on the same object. Any value whose toString returns "" also shows as "无".
            return String.valueOf(value).equals("") ? "无" : String.valueOf(value);
        }
    }
    /**
     * Same conversion as value(), but null falls back to an empty string, so concatenation and
     * length checks see "". Unlike value(), a stored "" comes back unchanged rather than as "无".
     */
    public String valueOrEmpty() {
        if (value == null) {
            return "";
        } else {
            // For a non-string value this is its toString. For example, a Gson-parsed list of "a"
            // and "b" comes back as "[a, b]".
            return String.valueOf(value);
        }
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

    public ItemsBean getValueItem() {
        return valueItem;
    }

    public void setValueItem(ItemsBean valueItem) {
        this.valueItem = valueItem;
    }

    /**
     * isPrint/setPrint and the isIsPrint/setIsPrint pair further down read and write the same
     * field, so either pair can be used. Tools that derive property names from accessors may see
     * two names for one field.
     */
    public boolean isPrint() {
        return isPrint;
    }

    public void setPrint(boolean print) {
        isPrint = print;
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

    /**
     * Unlike data, items has no initializer, so this returns null until a setter or parsing fills
     * it. It returns the stored list itself, not a copy.
     */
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

    public Object getValue() {
        return value;
    }

    /**
     * Accepts any object. value() and valueOrEmpty() later show it through its toString, so a
     * class without its own toString displays as its name plus a hash.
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
     * Null until set, like items. Each element is a full bean that can have its own conf and data.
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

    /**
     * isApproval/setApproval and isIsApproval/setIsApproval both read and write the one isApproval
     * field. A write through either pair is seen by both getters.
     */
    public boolean isApproval() {
        return isApproval;
    }

    public void setApproval(boolean approval) {
        isApproval = approval;
    }

    public boolean isIsApproval() {
        return isApproval;
    }

    public void setIsApproval(boolean isApproval) {
        this.isApproval = isApproval;
    }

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
     * isInput/setInput and isIsInput/setIsInput share the single isInput field, the same doubled
     * pattern as isPrint and isApproval.
     */
    public boolean isInput() {
        return isInput;
    }

    public void setInput(boolean input) {
        isInput = input;
    }

    public boolean isIsInput() {
        return isInput;
    }

    public void setIsInput(boolean isInput) {
        this.isInput = isInput;
    }

    /**
     * Returns the live list, not a copy, so adding or removing a row through it changes this bean
     * directly, and any shallow clone sees the change as well.
     */
    public List<List<FormDataJsonBean>> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself and drops the initial empty list. Later changes to the
     * caller's list show up here, and passing null makes getData() return null.
     */
    public void setData(List<List<FormDataJsonBean>> data) {
        this.data = data;
    }

    public BankCardInfo getVo() {
        return vo;
    }

    public void setVo(BankCardInfo vo) {
        this.vo = vo;
    }

    public boolean isWithAmPm() {
        return withAmPm;
    }

    public void setWithAmPm(boolean withAmPm) {
        this.withAmPm = withAmPm;
    }

    public String getTpmvalue() {
        return tpmvalue;
    }

    public void setTpmvalue(String tpmvalue) {
        this.tpmvalue = tpmvalue;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getPartnerLimit() {
        return partnerLimit;
    }

    public void setPartnerLimit(int partnerLimit) {
        this.partnerLimit = partnerLimit;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public boolean isUserDisable() {
        return userDisable;
    }

    public void setUserDisable(boolean userDisable) {
        this.userDisable = userDisable;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public boolean isApprovalEdit() {
        return approvalEdit;
    }

    public void setApprovalEdit(boolean approvalEdit) {
        this.approvalEdit = approvalEdit;
    }

    public int getEditMode() {
        return editMode;
    }

    public void setEditMode(int editMode) {
        this.editMode = editMode;
    }

    public boolean isHasLimitCostType() {
        return hasLimitCostType;
    }

    public void setHasLimitCostType(boolean hasLimitCostType) {
        this.hasLimitCostType = hasLimitCostType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null one prints as 'null' and can be
        // told apart from an empty '' value. Arrays.toString is used for hint and mark because an
        // array's own toString prints only its type and hash; the default hint prints as [, , , ].
        // Beans inside conf and data print through this same method, so the output grows with the
        // size of the tree.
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
                ", countMode='" + countMode + '\'' +
                '}';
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

    public int getSecond_button() {
        return second_button;
    }

    public void setSecond_button(int second_button) {
        this.second_button = second_button;
    }

    public int getFirst_button() {
        return first_button;
    }

    public void setFirst_button(int first_button) {
        this.first_button = first_button;
    }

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

    public boolean isIsPrint() {
        return isPrint;
    }

    public void setIsPrint(boolean isPrint) {
        this.isPrint = isPrint;
    }

    public boolean isHasTravelDiff() {
        return hasTravelDiff;
    }

    public void setHasTravelDiff(boolean hasTravelDiff) {
        this.hasTravelDiff = hasTravelDiff;
    }

    public boolean isHasApprovalEditLogs() {
        return hasApprovalEditLogs;
    }

    public void setHasApprovalEditLogs(boolean hasApprovalEditLogs) {
        this.hasApprovalEditLogs = hasApprovalEditLogs;
    }
    public List<String> getAssociationIds() {
        return associationIds;
    }

    public void setAssociationIds(List<String> associationIds) {
        this.associationIds = associationIds;
    }

    public List<String> getInvoiceVerification() {
        return invoiceVerification;
    }

    public void setInvoiceVerification(List<String> invoiceVerification) {
        this.invoiceVerification = invoiceVerification;
    }
    public boolean isInvoiceEnable() {
        return invoiceEnable;
    }

    public void setInvoiceEnable(boolean invoiceEnable) {
        this.invoiceEnable = invoiceEnable;
    }

    /**
     * BaseMultiItemQuickAdapter picks a layout by this value. Returning 0 for every bean puts all
     * of them under the one layout registered for type 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getCountMode() {
        return countMode;
    }

    public void setCountMode(String countMode) {
        this.countMode = countMode;
    }
}
