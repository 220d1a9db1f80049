/*
 * Models one bill submitted for approval as a mutable, serializable bean. Header values such as
 * amounts, bank details, ids, status and timestamps sit beside detail lists for reimbursement,
 * leave, overtime, purchase, subsidy and loan deduction items. The approval nodes are held as a
 * list of FlowCountersignInfo objects. Each private field is reached through a getter and setter
 * that read or assign it with no checks or derived values, so fields may be set in any order. The
 * nested Association and BillListItem types map a cost subject id to bills and their item ids.
 */
package com.briletec.model.documents;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every non-null, non-transient field along with the object, so each
 * list and each element placed in it must be Serializable at runtime or writing fails with
 * NotSerializableException. No serialVersionUID is declared, so the JVM computes one from the
 * class shape.
 */
public class DocumentsSubmitData extends BaseQuestData implements Serializable {
    /**
     * Primitive fields such as this one start at 0 (booleans at false, floats at 0.0f) and cannot
     * be null, so an unset value cannot be told apart from an explicit zero.
     */
    private int activated;//状态
    /**
     * Stored as a float, which keeps about seven significant digits: setAmount(12345678.9f) reads
     * back as 12345679.0, and toString renders it as 1.2345679E7.
     */
    private float amount;//金额
    private String bankAccount;//收款账户
    private String bankAccountId;//收款账户
    private String billType;//请假的（类型）
    private String ccUserIds;//抄送人
    private String companyId;//公司id
    private String controlLevelType;//分管领导处置
    private String costTypePid;//成本类型
    private String costTypeSubid;//成本类型
    private int createAt;//创建时间
    private String createBy;//创建人
    private String customData;//用于判断自定义
    private int demandedDate;//期望支付日期
    private String fileJson;//附件
    private List<FlowCountersignInfo> flowJson;//流程审批节点
    /**
     * A Number holds whatever boxed type the caller passes, for example Integer 2 or Double 1.5,
     * and getHours returns that same object. A caller wanting a primitive must call intValue or
     * doubleValue, where 1.5 becomes 1 through intValue. Unlike the primitive fields, it can be
     * null.
     */
    private Number hours;//超时(小时)
    private String id;
    /**
     * Kept apart from the detail lists: nothing here recomputes it from billItems or the other
     * lists, so whoever fills the lists must also set this count.
     */
    private int itemCount;//明细集合个数
    /**
     * An int, unlike amount, so it carries no fractional part, and it is not derived from amount
     * or from any item list.
     */
    private int number;//付款金额（合计）
    private String openBank;//开户行
    private String orderNo;//编码
    private String payeeName;//领款人(收款)
    private String projectId;//项目
    private String reason;//申请原因
    private String remark;//备注（备注）
    private boolean removeRepeatUser;//自动去重
    private String status;//审核状态
    private String templateId;
    private String templateType;
    private String type;//单据类型
    private int updateAt;//更新时间
    private String updateBy;//更新人
    private String userId;//申请人
    private float writeOffAmount;//同步金额
    /**
     * The only public field and the only one without accessors; callers read and write it
     * directly, and toString prints it first.
     */
    public boolean select;

    /**
     * A raw List, so its elements are unchecked: the compiler accepts any object, and a wrong cast
     * by a reader fails only at runtime with ClassCastException. The same holds for
     * overtimeUserIds and unBillIds.
     */
    private List approvalItemIdList;//生成审批的时候自动把单子明细的id
    private List<LoanDataInfo> billDeductionBorrowItems;//我的借款
    private List<BillItemsBean> billItems;//报销（明细）
    private List<BillLeaveItemsBean> billLeaveItems;//请假（明细）
    private List<BillOvertimeItemsBean> billOvertimeItems;//加班（明细）
    private List<BillPurchaseItemsBean> billPurchaseItems;//采购（明细）
    private List<BillSubsidyItemsBean> billSubsidyItems;//补贴（明细）
    private List overtimeUserIds;//加班的员工
    private List unBillIds;//还款的明细id和费用科目
    private int change;//用于是否选择转员工
    private String originalId;//原单据id
    private String originalDeptId;//用于审批节点选择员工

    /**
     * Unlike the other fields, this one is left out of toString, so its contents never appear in
     * that output.
     */
    private List<Association> costAssociation;//控制级别的处置字目
    /**
     * Declared as ArrayList rather than List, so its setter accepts only ArrayList instances, and
     * another List implementation must be copied into an ArrayList first.
     */
    private ArrayList<CostBillBudgetBean> costBillBudgetBeanList;

    /**
     * Getters return the stored reference itself, so for list fields the caller gets the live
     * list, and changes made to it show up in this object.
     */
    public int getActivated() {
        return activated;
    }

    /**
     * Setters assign the argument reference as given: a list passed in and later changed by the
     * caller changes this bill too, and passing null clears the field.
     */
    public void setActivated(int activated) {
        this.activated = activated;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankAccountId() {
        return bankAccountId;
    }

    public void setBankAccountId(String bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getCcUserIds() {
        return ccUserIds;
    }

    public void setCcUserIds(String ccUserIds) {
        this.ccUserIds = ccUserIds;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getControlLevelType() {
        return controlLevelType;
    }

    public void setControlLevelType(String controlLevelType) {
        this.controlLevelType = controlLevelType;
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

    public int getCreateAt() {
        return createAt;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public int getDemandedDate() {
        return demandedDate;
    }

    public void setDemandedDate(int demandedDate) {
        this.demandedDate = demandedDate;
    }

    public String getFileJson() {
        return fileJson;
    }

    public void setFileJson(String fileJson) {
        this.fileJson = fileJson;
    }

    public List<FlowCountersignInfo> getFlowJson() {
        return flowJson;
    }

    public void setFlowJson(List<FlowCountersignInfo> flowJson) {
        this.flowJson = flowJson;
    }

    public Number getHours() {
        return hours;
    }

    public void setHours(Number hours) {
        this.hours = hours;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isRemoveRepeatUser() {
        return removeRepeatUser;
    }

    public void setRemoveRepeatUser(boolean removeRepeatUser) {
        this.removeRepeatUser = removeRepeatUser;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(int updateAt) {
        this.updateAt = updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public float getWriteOffAmount() {
        return writeOffAmount;
    }

    public void setWriteOffAmount(float writeOffAmount) {
        this.writeOffAmount = writeOffAmount;
    }

    public List getApprovalItemIdList() {
        return approvalItemIdList;
    }

    public void setApprovalItemIdList(List approvalItemIdList) {
        this.approvalItemIdList = approvalItemIdList;
    }

    public int getChange() {
        return change;
    }

    public void setChange(int change) {
        this.change = change;
    }

    public List<LoanDataInfo> getBillDeductionBorrowItems() {
        return billDeductionBorrowItems;
    }

    public void setBillDeductionBorrowItems(List<LoanDataInfo> billDeductionBorrowItems) {
        this.billDeductionBorrowItems = billDeductionBorrowItems;
    }

    public List<BillItemsBean> getBillItems() {
        return billItems;
    }

    public void setBillItems(List<BillItemsBean> billItems) {
        this.billItems = billItems;
    }

    public List<BillLeaveItemsBean> getBillLeaveItems() {
        return billLeaveItems;
    }

    public void setBillLeaveItems(List<BillLeaveItemsBean> billLeaveItems) {
        this.billLeaveItems = billLeaveItems;
    }

    public List<BillOvertimeItemsBean> getBillOvertimeItems() {
        return billOvertimeItems;
    }

    public void setBillOvertimeItems(List<BillOvertimeItemsBean> billOvertimeItems) {
        this.billOvertimeItems = billOvertimeItems;
    }

    public List<BillPurchaseItemsBean> getBillPurchaseItems() {
        return billPurchaseItems;
    }

    public void setBillPurchaseItems(List<BillPurchaseItemsBean> billPurchaseItems) {
        this.billPurchaseItems = billPurchaseItems;
    }

    public List<BillSubsidyItemsBean> getBillSubsidyItems() {
        return billSubsidyItems;
    }

    public void setBillSubsidyItems(List<BillSubsidyItemsBean> billSubsidyItems) {
        this.billSubsidyItems = billSubsidyItems;
    }

    public List getOvertimeUserIds() {
        return overtimeUserIds;
    }

    public void setOvertimeUserIds(List overtimeUserIds) {
        this.overtimeUserIds = overtimeUserIds;
    }

    public List getUnBillIds() {
        return unBillIds;
    }

    public void setUnBillIds(List unBillIds) {
        this.unBillIds = unBillIds;
    }

    public String getOriginalId() {
        return originalId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public String getOriginalDeptId() {
        return originalDeptId;
    }

    public void setOriginalDeptId(String originalDeptId) {
        this.originalDeptId = originalDeptId;
    }

    public List<Association> getCostAssociation() {
        return costAssociation;
    }

    public void setCostAssociation(List<Association> costAssociation) {
        this.costAssociation = costAssociation;
    }

    public ArrayList<CostBillBudgetBean> getCostBillBudgetBeanList() {
        return costBillBudgetBeanList;
    }

    public void setCostBillBudgetBeanList(ArrayList<CostBillBudgetBean> costBillBudgetBeanList) {
        this.costBillBudgetBeanList = costBillBudgetBeanList;
    }

    @Override
    public String toString() {
        // A null field prints as null, and a null string field prints as 'null' in quotes. List
        // fields render through List.toString. flowJson is quoted like the string fields although
        // it is a list, and each node in it renders through FlowCountersignInfo.toString.
        return "DocumentsSubmitData{" +
                "select=" + select +
                ", activated=" + activated +
                ", amount=" + amount +
                ", bankAccount='" + bankAccount + '\'' +
                ", bankAccountId='" + bankAccountId + '\'' +
                ", billType='" + billType + '\'' +
                ", ccUserIds='" + ccUserIds + '\'' +
                ", companyId='" + companyId + '\'' +
                ", controlLevelType='" + controlLevelType + '\'' +
                ", costTypePid='" + costTypePid + '\'' +
                ", costTypeSubid='" + costTypeSubid + '\'' +
                ", createAt=" + createAt +
                ", createBy='" + createBy + '\'' +
                ", customData='" + customData + '\'' +
                ", demandedDate=" + demandedDate +
                ", fileJson='" + fileJson + '\'' +
                ", hours=" + hours +
                ", id='" + id + '\'' +
                ", itemCount=" + itemCount +
                ", number=" + number +
                ", openBank='" + openBank + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", payeeName='" + payeeName + '\'' +
                ", projectId='" + projectId + '\'' +
                ", reason='" + reason + '\'' +
                ", remark='" + remark + '\'' +
                ", removeRepeatUser=" + removeRepeatUser +
                ", status='" + status + '\'' +
                ", templateId='" + templateId + '\'' +
                ", templateType='" + templateType + '\'' +
                ", type='" + type + '\'' +
                ", updateAt=" + updateAt +
                ", updateBy='" + updateBy + '\'' +
                ", userId='" + userId + '\'' +
                ", writeOffAmount=" + writeOffAmount +
                ", approvalItemIdList=" + approvalItemIdList +
                ", billDeductionBorrowItems=" + billDeductionBorrowItems +
                ", billItems=" + billItems +
                ", billLeaveItems=" + billLeaveItems +
                ", billOvertimeItems=" + billOvertimeItems +
                ", billPurchaseItems=" + billPurchaseItems +
                ", billSubsidyItems=" + billSubsidyItems +
                ", overtimeUserIds=" + overtimeUserIds +
                ", unBillIds=" + unBillIds +
                ", change=" + change +
                ", originalId='" + originalId + '\'' +
                ", originalDeptId='" + originalDeptId + '\'' +
                ", flowJson='" + flowJson + '\'' +
                ", costBillBudgetBeanList=" + costBillBudgetBeanList +
                '}';
    }

    /**
     * Groups bills and their detail items under one cost subject: costId names the subject, and
     * billList holds one BillListItem per bill. The fields are public with no accessors or
     * constructor, so billList stays null until a caller assigns it.
     */
    public static class Association implements Serializable{
        public List<BillListItem> billList;
        public String costId;//费用科目id
    }

    /**
     * Pairs one bill id with the ids of that bill's detail items; both fields start null.
     */
    public static class BillListItem implements Serializable{
        public String billId;//单据id
        public List<String> itemIds;//明细id
    }
}
