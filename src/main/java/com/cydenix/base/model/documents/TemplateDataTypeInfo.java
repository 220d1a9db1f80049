/*
 * Carries the data for one bill template or bill document as a mutable, serializable bean that
 * does no work beyond holding values. Nearly every private field has a getter and setter that
 * store and return the value with no checks, copies or derived values. Raw text fields (data,
 * formData, customData) sit beside structured ones (dataJson, formDataJson, customDataJson), and
 * nothing here converts one into the other. An instance can nest another instance of the same
 * class through template.
 */
package com.cydenix.base.model.documents;

import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.contract.BillContractItemVO;
import com.cydenix.base.model.cost.AssociationCostCheckInfo;
import com.cydenix.base.model.documents.budget.BillCheckInfoDTO;
import com.cydenix.base.model.supplier.MainFlowVO;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and bytes written with the old shape then fail
 * to read back with InvalidClassException.
 */
public class TemplateDataTypeInfo implements Serializable {
    private String id;
    private int activated;
    private String createBy;
    /**
     * This is a long, but updateAt below is a String, so the two stamps need different handling;
     * the class neither converts nor compares them.
     */
    private long createAt;
    private String updateBy;
    private String updateAt;
    private String companyId;
    private String companyName;
    private String orderNo;
    private String userName;
    private String departmentName;
    /**
     * This is kept apart from dataJson, and setting one never updates the other.
     */
    private String data;
    /**
     * This is a String, while def below is an int; the class keeps them as separate values and
     * ties neither to the other.
     */
    private String isDefault;
    private String name;
    private boolean disable;
    private String icon;
    /**
     * This is set independently of formDataJson, and nothing here derives either one from the
     * other. A caller that changes one must update the other itself if both are read later.
     */
    private String formData;
    private int def;
    private String type;
    private int haveFlow;
    private String category;
    /**
     * Declared as Object, so any value fits and callers must cast on read. Java serialization of
     * this bean throws NotSerializableException if the stored value isn't Serializable.
     */
    private Object dataJson;
    /**
     * The setter keeps the caller's list, not a copy, so later adds or removes on that list show
     * through getFormDataJson.
     */
    private List<FormDataJsonBean> formDataJson;
    /**
     * This is independent of customDataJson below, in the same way formData is independent of
     * formDataJson.
     */
    private String customData;
    private List<FormDataJsonBean> customDataJson;
    private List<CcUserListBean>   ccUserList;
    /**
     * This is kept apart from billFailingFlowList and submitApprovalFlowList, though all three
     * hold FlowCountersignInfo; each has its own setter and none is filled from another.
     */
    private List<FlowCountersignInfo> billFlowList;
    private List<DocumentRecordsBean>  operateLogList;

    //打回审批流程
    private List<FlowCountersignInfo> billFailingFlowList;
    /**
     * This is separate from ccUserList even though both hold CcUserListBean, so setting one leaves
     * the other untouched.
     */
    private List<CcUserListBean>      ccFailingUserList;


    private String billType;
    private String billTypeName;
    private String templateId;
    private String smallIcon;
    private String smallColor;
    private String status;
    /* project documents: the project's name and its approval state (1 = approved) */
    private String projectName;
    /**
     * Only a getter exists for this field and for projectName, and toString prints neither. Code
     * in this class never assigns them, so an instance built with new reads 0 and null here.
     */
    private int approvalStatus;
    private int codeStatus;
    private int remitStatus;
    private int countNo;
    private String numberStr;
    private boolean hasTravelOrder;
    private boolean hasTravelDiff;
    private boolean hasApprovalEditLogs;
    private UserInfo originalUserDTO;
    private String creator;
    /**
     * Both button lists are stored as given and may be null; the getters return the same list
     * objects, not copies.
     */
    private List<String> buttonList;
    private List<String> buttonLight;
    private List<FlowCountersignInfo> submitApprovalFlowList;
    /**
     * This holds an instance of this same class, so templates can nest. toString calls into it
     * level by level, and a chain that loops back to an earlier instance would recurse until
     * StackOverflowError.
     */
    private TemplateDataTypeInfo template;
    private List<DocumentsSubmitData.Association> costAssociation;
    private AssociationCostCheckInfo costAssociationCheckBudget;
    /**
     * Unlike the other fields, this one is public with no getter or setter, and toString leaves it
     * out; callers read and write it directly.
     */
    public boolean isHideHeadView;
    /**
     * toString prints costTypePid and costTypeSubid but not this name, so logged output shows only
     * the two ids.
     */
    private String costTypeName;
    private String costTypePid;
    private String costTypeSubid;
    private String statusName;
    private String expenseTypeIcon;
    private String expenseTypeName;
    private String billId;
    /**
     * Money values here, and in originalCurrencyAmount and currencyRate, are Strings; no parsing,
     * rounding or currency conversion happens in this class.
     */
    private String amount;
    private String reason;
    /**
     * These three counts start at 0 and accept any int, negatives included, since the setters
     * don't check.
     */
    private int    electronicCount;
    private int    paperCount;
    private int    enclosureCount;
    private String userId;
    /**
     * startAt and endAt are free Strings; nothing here checks their format or that the start comes
     * before the end.
     */
    private String startAt;
    private String endAt;
    private boolean companyPay;
    private String source;
    private String tips;

    private MainFlowVO mainFlowInfo;//关联主单被退回具体信息

    /**
     * Stored by reference and not printed by toString.
     */
    private BillContractItemVO billContractItemVO; //申请报销所选合同信息
    private boolean needPay; //是否需要支付保证金(申请报销)
    private boolean invoiceCheck; //是否走发票查验
    private String currencyCode; //币种
    private String originalCurrencyAmount; //原币
    private String currencyRate; //汇率
    /**
     * This holds BillCheckInfoDTO items by reference and is absent from toString, so logged output
     * never shows it.
     */
    private List<BillCheckInfoDTO> billCheckInfoList;
    private boolean hasApprovalEdit; //是否能修改审批链
    private boolean hasCost; //是否有存货信息
    /**
     * This is an int despite its is-prefix, and its accessor is getIsAddInvoice, so bean tools see
     * a property named isAddInvoice.
     */
    private int isAddInvoice;
    /**
     * This is a boxed Boolean, so it has three states: null when never set, true and false.
     */
    private Boolean hasApprover; //是否有审批人
    private String mainFlowType; //是否是走审批流程
    private boolean openTravelApp;//是否直接打开差旅申请
    /**
     * The setters for costShare and costShareList are independent, so an instance may carry both,
     * either or neither; nothing here picks between them.
     */
    private OpenCostSharingInfo costShare; //是否走费用分摊（旧版数据）
    private List<SaveCostSharingInfo> costShareList; //费用分摊配置(新)


    /**
     * Returns the boxed value as is. Code such as if (info.isHasApprover()) unboxes it and throws
     * NullPointerException while the field is still null, so test for null first.
     */
    public Boolean isHasApprover() {
        return hasApprover;
    }

    /**
     * Accepts null, which puts the field back into its unset state.
     */
    public void setHasApprover(Boolean hasApprover) {
        this.hasApprover = hasApprover;
    }

    public AssociationCostCheckInfo getCostAssociationCheckBudget() {
        return costAssociationCheckBudget;
    }

    public void setCostAssociationCheckBudget(AssociationCostCheckInfo costAssociationCheckBudget) {
        this.costAssociationCheckBudget = costAssociationCheckBudget;
    }

    public boolean isHasApprovalEdit() {
        return hasApprovalEdit;
    }

    public void setHasApprovalEdit(boolean hasApprovalEdit) {
        this.hasApprovalEdit = hasApprovalEdit;
    }

    public OpenCostSharingInfo getCostShare() {
        return costShare;
    }

    public void setCostShare(OpenCostSharingInfo costShare) {
        this.costShare = costShare;
    }

    public int getIsAddInvoice() {
        return isAddInvoice;
    }

    public void setIsAddInvoice(int isAddInvoice) {
        this.isAddInvoice = isAddInvoice;
    }

    public int getHaveFlow() {
        return haveFlow;
    }

    public void setHaveFlow(int haveFlow) {
        this.haveFlow = haveFlow;
    }

    public String getMainFlowType() {
        return mainFlowType;
    }

    public void setMainFlowType(String mainFlowType) {
        this.mainFlowType = mainFlowType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    /**
     * Returns the stored MainFlowVO or null; toString leaves this field out.
     */
    public MainFlowVO getMainFlowInfo() {
        return mainFlowInfo;
    }

    public void setMainFlowInfo(MainFlowVO mainFlowInfo) {
        this.mainFlowInfo = mainFlowInfo;
    }

    public int getElectronicCount() {
        return electronicCount;
    }

    public void setElectronicCount(int electronicCount) {
        this.electronicCount = electronicCount;
    }

    public int getPaperCount() {
        return paperCount;
    }

    public void setPaperCount(int paperCount) {
        this.paperCount = paperCount;
    }

    public int getEnclosureCount() {
        return enclosureCount;
    }

    public void setEnclosureCount(int enclosureCount) {
        this.enclosureCount = enclosureCount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getExpenseTypeName() {
        return expenseTypeName;
    }

    public void setExpenseTypeName(String expenseTypeName) {
        this.expenseTypeName = expenseTypeName;
    }

    public String getExpenseTypeIcon() {
        return expenseTypeIcon;
    }

    public void setExpenseTypeIcon(String expenseTypeIcon) {
        this.expenseTypeIcon = expenseTypeIcon;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getCostTypeName() {
        return costTypeName;
    }

    public void setCostTypeName(String costTypeName) {
        this.costTypeName = costTypeName;
    }

    public String getCostTypePid() {
        return costTypePid;
    }

    public void setCostTypePid(String costTypePid) {
        this.costTypePid = costTypePid;
    }

    public String getCostTypeSubid() {
        return costTypeSubid;
    }

    public void setCostTypeSubid(String costTypeSubid) {
        this.costTypeSubid = costTypeSubid;
    }

    public List<DocumentsSubmitData.Association> getCostAssociation() {
        return costAssociation;
    }

    public void setCostAssociation(List<DocumentsSubmitData.Association> costAssociation) {
        this.costAssociation = costAssociation;
    }

    /**
     * Returns the nested instance or null; its own fields, including a further template, are
     * reached through the same getters.
     */
    public TemplateDataTypeInfo getTemplate() {
        return template;
    }

    public void setTemplate(TemplateDataTypeInfo template) {
        this.template = template;
    }

    public List<FlowCountersignInfo> getSubmitApprovalFlowList() {
        return submitApprovalFlowList;
    }

    public void setSubmitApprovalFlowList(List<FlowCountersignInfo> submitApprovalFlowList) {
        this.submitApprovalFlowList = submitApprovalFlowList;
    }

    public List<String> getButtonLight() {
        return buttonLight;
    }

    public void setButtonLight(List<String> buttonLight) {
        this.buttonLight = buttonLight;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public UserInfo getOriginalUserDTO() {
        return originalUserDTO;
    }

    public void setOriginalUserDTO(UserInfo originalUserDTO) {
        this.originalUserDTO = originalUserDTO;
    }

    public boolean isHasApprovalEditLogs() {
        return hasApprovalEditLogs;
    }

    public void setHasApprovalEditLogs(boolean hasApprovalEditLogs) {
        this.hasApprovalEditLogs = hasApprovalEditLogs;
    }

    public boolean isHasTravelDiff() {
        return hasTravelDiff;
    }

    public void setHasTravelDiff(boolean hasTravelDiff) {
        this.hasTravelDiff = hasTravelDiff;
    }

    public boolean isHasTravelOrder() {
        return hasTravelOrder;
    }

    public void setHasTravelOrder(boolean hasTravelOrder) {
        this.hasTravelOrder = hasTravelOrder;
    }

    public String getNumberStr() {
        return numberStr;
    }

    public void setNumberStr(String numberStr) {
        this.numberStr = numberStr;
    }

    public int getCountNo() {
        return countNo;
    }

    public void setCountNo(int countNo) {
        this.countNo = countNo;
    }

    public int getRemitStatus() {
        return remitStatus;
    }

    public void setRemitStatus(int remitStatus) {
        this.remitStatus = remitStatus;
    }

    public int getCodeStatus() {
        return codeStatus;
    }

    public void setCodeStatus(int codeStatus) {
        this.codeStatus = codeStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSmallColor() {
        return smallColor;
    }

    public void setSmallColor(String smallColor) {
        this.smallColor = smallColor;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public List<BillCheckInfoDTO> getBillCheckInfoList() {
        return billCheckInfoList;
    }

    public void setBillCheckInfoList(List<BillCheckInfoDTO> billCheckInfoList) {
        this.billCheckInfoList = billCheckInfoList;
    }

    public boolean isHasCost() {
        return hasCost;
    }

    public void setHasCost(boolean hasCost) {
        this.hasCost = hasCost;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    /**
     * Returns the stored list itself; null when setButtonList was never called.
     */
    public List<String> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<String> buttonList) {
        this.buttonList = buttonList;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getOriginalCurrencyAmount() {
        return originalCurrencyAmount;
    }

    public void setOriginalCurrencyAmount(String originalCurrencyAmount) {
        this.originalCurrencyAmount = originalCurrencyAmount;
    }

    public String getCurrencyRate() {
        return currencyRate;
    }

    public void setCurrencyRate(String currencyRate) {
        this.currencyRate = currencyRate;
    }

    public boolean isInvoiceCheck() {
        return invoiceCheck;
    }

    public void setInvoiceCheck(boolean invoiceCheck) {
        this.invoiceCheck = invoiceCheck;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getActivated() {
        return activated;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFormData() {
        return formData;
    }

    public void setFormData(String formData) {
        this.formData = formData;
    }

    public int getDef() {
        return def;
    }

    public void setDef(int def) {
        this.def = def;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Returns whatever was stored, typed as Object; a wrong cast fails with ClassCastException in
     * the caller, not here.
     */
    public Object getDataJson() {
        return dataJson;
    }

    public void setDataJson(Object dataJson) {
        this.dataJson = dataJson;
    }

    public List<FormDataJsonBean> getFormDataJson() {
        return formDataJson;
    }

    public void setFormDataJson(List<FormDataJsonBean> formDataJson) {
        this.formDataJson = formDataJson;
    }

    public BillContractItemVO getBillContractItemVO() {
        return billContractItemVO;
    }

    public void setBillContractItemVO(BillContractItemVO billContractItemVO) {
        this.billContractItemVO = billContractItemVO;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public List<FormDataJsonBean> getCustomDataJson() {
        return customDataJson;
    }

    public void setCustomDataJson(List<FormDataJsonBean> customDataJson) {
        this.customDataJson = customDataJson;
    }

    public List<CcUserListBean> getCcUserList() {
        return ccUserList;
    }

    public void setCcUserList(List<CcUserListBean> ccUserList) {
        this.ccUserList = ccUserList;
    }

    /**
     * Gives back the live list; two beans given the same list through setBillFlowList see each
     * other's changes.
     */
    public List<FlowCountersignInfo> getBillFlowList() {
        return billFlowList;
    }

    public void setBillFlowList(List<FlowCountersignInfo> billFlowList) {
        this.billFlowList = billFlowList;
    }

    public List<DocumentRecordsBean> getOperateLogList() {
        return operateLogList;
    }

    public void setOperateLogList(List<DocumentRecordsBean> operateLogList) {
        this.operateLogList = operateLogList;
    }

    /**
     * Separate from getBillFlowList; either may be null while the other is filled.
     */
    public List<FlowCountersignInfo> getBillFailingFlowList() {
        return billFailingFlowList;
    }

    public void setBillFailingFlowList(List<FlowCountersignInfo> billFailingFlowList) {
        this.billFailingFlowList = billFailingFlowList;
    }

    public List<CcUserListBean> getCcFailingUserList() {
        return ccFailingUserList;
    }

    public void setCcFailingUserList(List<CcUserListBean> ccFailingUserList) {
        this.ccFailingUserList = ccFailingUserList;
    }

    public String getStartAt() {
        return startAt;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public String getEndAt() {
        return endAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public boolean isOpenTravelApp() {
        return openTravelApp;
    }

    public void setOpenTravelApp(boolean openTravelApp) {
        this.openTravelApp = openTravelApp;
    }

    public boolean isCompanyPay() {
        return companyPay;
    }

    public void setCompanyPay(boolean companyPay) {
        this.companyPay = companyPay;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Returns the list as stored; the single costShare value is read separately through
     * getCostShare.
     */
    public List<SaveCostSharingInfo> getCostShareList() {
        return costShareList;
    }

    public void setCostShareList(List<SaveCostSharingInfo> costShareList) {
        this.costShareList = costShareList;
    }

    /**
     * Builds text from most fields, quoting Strings and printing the rest bare: a null id shows as
     * id='null', while createAt 0 shows as createAt=0. The order differs from declaration in
     * places, such as billFlowList before ccUserList. isHideHeadView, projectName, approvalStatus,
     * costTypeName, needPay, invoiceCheck, the currency fields, hasApprover and mainFlowInfo are
     * not printed, so a new field appears here only if it is added by hand.
     */
    @Override
    public String toString() {
        // Lists and nested objects are printed through their own toString, so the text grows large
        // when flow lists, logs or a nested template are filled.
        return "TemplateDataTypeInfo{" +
                "id='" + id + '\'' +
                ", activated=" + activated +
                ", createBy='" + createBy + '\'' +
                ", createAt=" + createAt +
                ", updateBy='" + updateBy + '\'' +
                ", updateAt='" + updateAt + '\'' +
                ", companyId='" + companyId + '\'' +
                ", companyName='" + companyName + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", userName='" + userName + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", data='" + data + '\'' +
                ", isDefault='" + isDefault + '\'' +
                ", name='" + name + '\'' +
                ", disable=" + disable +
                ", icon='" + icon + '\'' +
                ", formData='" + formData + '\'' +
                ", def=" + def +
                ", type='" + type + '\'' +
                ", haveFlow=" + haveFlow +
                ", category='" + category + '\'' +
                ", dataJson=" + dataJson +
                ", formDataJson=" + formDataJson +
                ", customData='" + customData + '\'' +
                ", customDataJson=" + customDataJson +
                ", billFlowList=" + billFlowList +
                ", ccUserList=" + ccUserList +
                ", operateLogList=" + operateLogList +
                ", billFailingFlowList=" + billFailingFlowList +
                ", ccFailingUserList=" + ccFailingUserList +
                ", billType='" + billType + '\'' +
                ", billTypeName='" + billTypeName + '\'' +
                ", templateId='" + templateId + '\'' +
                ", smallIcon='" + smallIcon + '\'' +
                ", smallColor='" + smallColor + '\'' +
                ", status='" + status + '\'' +
                ", codeStatus=" + codeStatus +
                ", remitStatus=" + remitStatus +
                ", countNo=" + countNo +
                ", numberStr='" + numberStr + '\'' +
                ", hasTravelOrder=" + hasTravelOrder +
                ", hasTravelDiff=" + hasTravelDiff +
                ", hasApprovalEditLogs=" + hasApprovalEditLogs +
                ", originalUserDTO=" + originalUserDTO +
                ", creator='" + creator + '\'' +
                ", buttonList=" + buttonList +
                ", buttonLight=" + buttonLight +
                ", submitApprovalFlowList=" + submitApprovalFlowList +
                ", template=" + template +
                ", costAssociation=" + costAssociation +
                ", costAssociationCheckBudget=" + costAssociationCheckBudget +
                ", costTypePid='" + costTypePid + '\'' +
                ", costTypeSubid='" + costTypeSubid + '\'' +
                ", statusName='" + statusName + '\'' +
                ", expenseTypeIcon='" + expenseTypeIcon + '\'' +
                ", expenseTypeName='" + expenseTypeName + '\'' +
                ", billId='" + billId + '\'' +
                ", amount='" + amount + '\'' +
                ", reason='" + reason + '\'' +
                ", electronicCount=" + electronicCount +
                ", paperCount=" + paperCount +
                ", enclosureCount=" + enclosureCount +
                ", userId='" + userId + '\'' +
                ", startAt='" + startAt + '\'' +
                ", endAt='" + endAt + '\'' +
                ", companyPay=" + companyPay +
                ", source='" + source + '\'' +
                ", tips='" + tips + '\'' +
                ", costShare=" + costShare +
                ", costShareList=" + costShareList +
                '}';
    }

    /**
     * Returns the stored name as is; with no setter in this class, a value shows here only on an
     * instance filled by other means.
     */
    public String getProjectName() {
        return projectName;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }
}
