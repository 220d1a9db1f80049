/*
 * Serializable holder of form template and document data. It carries raw and parsed form data,
 * approval-flow and copy-recipient lists with their Failing variants, an operation log, button
 * lists, cost links and a budget check, invoice and attachment counts, travel flags and remittance
 * status. Accessors only copy values in and out; nothing derives, validates or keeps fields in
 * step. The template field holds another instance of this class, and toString prints the fields in
 * turn, descending into that instance and into each list.
 */
package com.briletec.model.documents;

import com.briletec.model.UserInfo;
import com.briletec.model.cost.AssociationCostCheckInfo;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value and makes earlier serialized instances unreadable. Writing
 * an instance also needs every non-null object it references to be Serializable, or writeObject
 * throws NotSerializableException. That covers the UserInfo, the lists and their elements, the
 * budget check object and whatever dataJson holds.
 */
public class TemplateDataTypeInfo implements Serializable {

    /**
     * An int with no fixed range here; a fresh instance reads 0.
     */
    private int activated;
    private String createBy;
    /**
     * createAt is a long but updateAt is a String, so the two times need different handling when
     * compared or shown. A createAt that was never set reads 0.
     */
    private long createAt;
    private String updateBy;
    private String updateAt;
    private String id;
    private String companyId;
    private String companyName;
    private String orderNo;
    private String userName;
    private String departmentName;
    /**
     * data, formData and customData each hold raw text beside a typed partner: dataJson,
     * formDataJson and customDataJson. No setter updates its partner, so whoever sets one must
     * also set the other for the two to agree.
     */
    private String data;
    /**
     * isDefault is a String while def below is an int; neither is derived from the other.
     */
    private String isDefault;
    private String name;
    /**
     * Read through isDisable() and defaults to false.
     */
    private boolean disable;
    private String icon;
    private String formData;
    private int def;
    private String type;
    /**
     * An int rather than a boolean; an instance where it was never set reads 0.
     */
    private int haveFlow;
    private String category;

    /**
     * Typed as Object, so callers must check what it holds before casting. toString prints it
     * through its own toString.
     */
    private Object dataJson;
    /**
     * Both form lists share the element type FormDataJsonBean. A list that was never set is null,
     * not empty.
     */
    private List<FormDataJsonBean> formDataJson;

    private String customData;

    private List<FormDataJsonBean> customDataJson;

    /**
     * The flow and copy-recipient lists come in pairs with the Failing variants below. Nothing
     * here picks between a pair; the caller decides which one to read.
     */
    private List<FlowCountersignInfo> billFlowList;//后续流程

    private List<CcUserListBean> ccUserList;//成功的抄送人

    private List<DocumentRecordsBean> operateLogList;//单据操作记录

    private List<FlowCountersignInfo> billFailingFlowList;//后续流程(非预警、超支下的审核流)

    private List<CcUserListBean> ccFailingUserList;//成功的抄送人(非预警、超支下的审核抄送)

    /**
     * billType and billTypeName are set separately, and changing one leaves the other as it was.
     */
    private String billType;//费用类型

    private String billTypeName;//费用类型id名字

    /**
     * id, templateId and billId are separate Strings, and no code here links or checks them
     * against each other.
     */
    private String templateId;

    private String smallIcon;

    private String smallColor;

    private String status;

    /**
     * Plain int with no values defined here; an instance where it was never set reads 0.
     */
    private int codeStatus;
    /**
     * 0 未线下汇款  1 已线下汇款
     */
    private int remitStatus;

    /**
     * An int that reads 0 when never set; numberStr below is a separate String field.
     */
    private int countNo;

    private String numberStr;
    private boolean hasTravelOrder;//是否关联差旅单
    /**
     * These flags default to false, so a value that was never set reads the same as an explicit
     * no.
     */
    private boolean hasTravelDiff;
    private boolean hasApprovalEditLogs;
    /**
     * Holds a UserInfo object, while creator and userName are plain Strings; none of the three is
     * filled from another here.
     */
    private UserInfo originalUserDTO;
    private String creator;
    /**
     * buttonList and buttonLight are separate String lists, and no code here checks entries of one
     * against the other.
     */
    private List<String> buttonList;
    //按钮灭灯列表
    private List<String> buttonLight;
    /**
     * A third flow list beside billFlowList and billFailingFlowList, with the same element type.
     */
    private List<FlowCountersignInfo> submitApprovalFlowList;//提交审核流信息
    /**
     * Same type as the enclosing class, so templates can nest to any depth, and null ends the
     * chain.
     */
    private TemplateDataTypeInfo template;
    private List<DocumentsSubmitData.Association> costAssociation;//费用申请关联
    private AssociationCostCheckInfo costAssociationCheckBudget; //关联预算
    /**
     * costTypePid and costTypeSubid are set independently, and nothing here checks one against the
     * other.
     */
    private String costTypePid;//费用申请 预算，可用费用类型
    private String costTypeSubid; //费用申请 预算，可用费用类型
    private String statusName; //关联单据 状态
    private String expenseTypeIcon;
    private String expenseTypeName;
    private String billId;
    /**
     * The amount is text, so sums or comparisons need parsing by the caller, where a null or
     * non-numeric value would fail.
     */
    private String amount;
    private String reason;
    /**
     * The three counts are ints with no lower bound, and an unset count reads 0.
     */
    private int electronicCount; //电子发票
    private int paperCount;//纸制发票
    private int enclosureCount;// 附件
    /**
     * Both times are Strings, so ordering them needs parsing, and nothing here checks that startAt
     * comes before endAt.
     */
    private String startAt;//出差开始时间
    private String endAt;//出差结束时间
    private boolean companyPay; //公司已支付
    private String source;
    private String userId;
    private String tips;

    public int getActivated() {
        return activated;
    }

    public String getAmount() {
        return amount;
    }

    public List<FlowCountersignInfo> getBillFailingFlowList() {
        return billFailingFlowList;
    }

    /**
     * Returns the stored list itself, which is null until set. The same holds for each list getter
     * below, so editing a returned list edits this object.
     */
    public List<FlowCountersignInfo> getBillFlowList() {
        return billFlowList;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillType() {
        return billType;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public List<String> getButtonLight() {
        return buttonLight;
    }

    public List<String> getButtonList() {
        return buttonList;
    }

    public String getCategory() {
        return category;
    }


    public List<CcUserListBean> getCcFailingUserList() {
        return ccFailingUserList;
    }

    public List<CcUserListBean> getCcUserList() {
        return ccUserList;
    }

    public int getCodeStatus() {
        return codeStatus;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public List<DocumentsSubmitData.Association> getCostAssociation() {
        return costAssociation;
    }

    /**
     * Returns the AssociationCostCheckInfo as stored; it is null until set.
     */
    public AssociationCostCheckInfo getCostAssociationCheckBudget() {
        return costAssociationCheckBudget;
    }

    public String getCostTypePid() {
        return costTypePid;
    }

    public String getCostTypeSubid() {
        return costTypeSubid;
    }

    public int getCountNo() {
        return countNo;
    }

    /**
     * Returns 0 when never set, since the field is a primitive long.
     */
    public long getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreator() {
        return creator;
    }

    public String getCustomData() {
        return customData;
    }

    public List<FormDataJsonBean> getCustomDataJson() {
        return customDataJson;
    }

    public String getData() {
        return data;
    }

    public Object getDataJson() {
        return dataJson;
    }

    public int getDef() {
        return def;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public int getElectronicCount() {
        return electronicCount;
    }

    public int getEnclosureCount() {
        return enclosureCount;
    }

    public String getEndAt() {
        return endAt;
    }

    public String getExpenseTypeIcon() {
        return expenseTypeIcon;
    }

    public String getExpenseTypeName() {
        return expenseTypeName;
    }

    public String getFormData() {
        return formData;
    }

    public List<FormDataJsonBean> getFormDataJson() {
        return formDataJson;
    }

    public int getHaveFlow() {
        return haveFlow;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getName() {
        return name;
    }

    public String getNumberStr() {
        return numberStr;
    }

    public List<DocumentRecordsBean> getOperateLogList() {
        return operateLogList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Returns the stored UserInfo reference, so edits made through it change the object this
     * instance holds.
     */
    public UserInfo getOriginalUserDTO() {
        return originalUserDTO;
    }

    public int getPaperCount() {
        return paperCount;
    }

    public String getReason() {
        return reason;
    }

    /**
     * A fresh instance returns 0, which the field comment reads as not yet remitted offline.
     */
    public int getRemitStatus() {
        return remitStatus;
    }

    public String getSmallColor() {
        return smallColor;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public String getSource() {
        return source;
    }

    public String getStartAt() {
        return startAt;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public List<FlowCountersignInfo> getSubmitApprovalFlowList() {
        return submitApprovalFlowList;
    }

    /**
     * May return null, because no instance is created on demand.
     */
    public TemplateDataTypeInfo getTemplate() {
        return template;
    }

    public String getTemplateId() {
        return templateId;
    }


    public String getTips() {
        return tips;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns a String, unlike getCreateAt, which returns a long.
     */
    public String getUpdateAt() {
        return updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isCompanyPay() {
        return companyPay;
    }

    public boolean isDisable() {
        return disable;
    }

    public boolean isHasApprovalEditLogs() {
        return hasApprovalEditLogs;
    }

    public boolean isHasTravelDiff() {
        return hasTravelDiff;
    }

    public boolean isHasTravelOrder() {
        return hasTravelOrder;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillFailingFlowList(List<FlowCountersignInfo> billFailingFlowList) {
        this.billFailingFlowList = billFailingFlowList;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list appear here.
     */
    public void setBillFlowList(List<FlowCountersignInfo> billFlowList) {
        this.billFlowList = billFlowList;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public void setButtonLight(List<String> buttonLight) {
        this.buttonLight = buttonLight;
    }

    public void setButtonList(List<String> buttonList) {
        this.buttonList = buttonList;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCcFailingUserList(List<CcUserListBean> ccFailingUserList) {
        this.ccFailingUserList = ccFailingUserList;
    }

    public void setCcUserList(List<CcUserListBean> ccUserList) {
        this.ccUserList = ccUserList;
    }

    public void setCodeStatus(int codeStatus) {
        this.codeStatus = codeStatus;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyPay(boolean companyPay) {
        this.companyPay = companyPay;
    }

    public void setCostAssociation(List<DocumentsSubmitData.Association> costAssociation) {
        this.costAssociation = costAssociation;
    }

    public void setCostAssociationCheckBudget(AssociationCostCheckInfo costAssociationCheckBudget) {
        this.costAssociationCheckBudget = costAssociationCheckBudget;
    }

    public void setCostTypePid(String costTypePid) {
        this.costTypePid = costTypePid;
    }

    public void setCostTypeSubid(String costTypeSubid) {
        this.costTypeSubid = costTypeSubid;
    }

    public void setCountNo(int countNo) {
        this.countNo = countNo;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setCustomDataJson(List<FormDataJsonBean> customDataJson) {
        this.customDataJson = customDataJson;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataJson(Object dataJson) {
        this.dataJson = dataJson;
    }

    public void setDef(int def) {
        this.def = def;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public void setElectronicCount(int electronicCount) {
        this.electronicCount = electronicCount;
    }

    public void setEnclosureCount(int enclosureCount) {
        this.enclosureCount = enclosureCount;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public void setExpenseTypeIcon(String expenseTypeIcon) {
        this.expenseTypeIcon = expenseTypeIcon;
    }

    public void setExpenseTypeName(String expenseTypeName) {
        this.expenseTypeName = expenseTypeName;
    }

    /**
     * Does not re-parse the text into formDataJson, so that list keeps its old value.
     */
    public void setFormData(String formData) {
        this.formData = formData;
    }

    public void setFormDataJson(List<FormDataJsonBean> formDataJson) {
        this.formDataJson = formDataJson;
    }

    public void setHasApprovalEditLogs(boolean hasApprovalEditLogs) {
        this.hasApprovalEditLogs = hasApprovalEditLogs;
    }

    public void setHasTravelDiff(boolean hasTravelDiff) {
        this.hasTravelDiff = hasTravelDiff;
    }

    public void setHasTravelOrder(boolean hasTravelOrder) {
        this.hasTravelOrder = hasTravelOrder;
    }

    public void setHaveFlow(int haveFlow) {
        this.haveFlow = haveFlow;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberStr(String numberStr) {
        this.numberStr = numberStr;
    }

    public void setOperateLogList(List<DocumentRecordsBean> operateLogList) {
        this.operateLogList = operateLogList;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOriginalUserDTO(UserInfo originalUserDTO) {
        this.originalUserDTO = originalUserDTO;
    }

    public void setPaperCount(int paperCount) {
        this.paperCount = paperCount;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Any int is accepted, not only the 0 and 1 that the field comment defines.
     */
    public void setRemitStatus(int remitStatus) {
        this.remitStatus = remitStatus;
    }

    public void setSmallColor(String smallColor) {
        this.smallColor = smallColor;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setSubmitApprovalFlowList(List<FlowCountersignInfo> submitApprovalFlowList) {
        this.submitApprovalFlowList = submitApprovalFlowList;
    }

    /**
     * Passing this instance, or any instance that nests this one, forms a loop. toString then
     * follows that loop until the stack overflows.
     */
    public void setTemplate(TemplateDataTypeInfo template) {
        this.template = template;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Prints id first, then the other fields. Strings are quoted and numbers and booleans are
        // not, and a null String prints as 'null'. Lists, the nested template and other objects
        // print through their own toString, so output grows with list sizes and template depth.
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
                '}';
    }
}
