/*
 * Holds the values of one document as it is filled in and submitted, as a flat bean of private
 * fields with one getter and setter each, plus two public nested types and two public fields that
 * are read directly. Amounts, bank details, cost types, timestamps and ids sit beside typed lists
 * of linked items (general, leave, overtime, purchase, subsidy, loan deductions), budget checks,
 * cost sharing and approval flow nodes. No method computes or validates anything: setters store
 * the given reference and getters return it, so lists are shared with the caller. toString builds
 * a one-line text of most fields.
 */
package com.cydenix.base.model.documents;

import com.cydenix.base.model.documents.budget.BudgetCheckDetailVO;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets the object be written with Java serialization; the two nested
 * types declare it too, so Association and BillListItem entries inside costAssociation can be
 * written along with their parent.
 */
public class DocumentsSubmitData extends BaseQuestData implements Serializable {

    /**
     * Pairs one cost id with the bills it covers; the fields are public with no accessors, so
     * callers read and write them directly, and billList stays null until one is assigned.
     */
    public static class Association implements Serializable{
        public String costId;
        public List<BillListItem> billList;
    }

    /**
     * One bill and the ids of the items picked from it; itemIds may be null or empty, since
     * nothing here checks it.
     */
    public static class BillListItem implements Serializable{
        public String billId;
        public List<String> itemIds;
    }

    /**
     * Public and without accessors, unlike the fields below, so it is read and written directly;
     * it starts false and is the first value toString prints.
     */
    public boolean select;

    private int activated;
    //单据金额
    private float amount;
    private String bankAccount;
    //银行账号id
    private String bankAccountId;
    //关联项的枚举类型
    private String billType;

    /**
     * Each entry ties a cost to bills and chosen item ids through the nested types above; the list
     * is kept by reference, so later edits by whoever set it show up here.
     */
    private List<Association> costAssociation;

    //关联项集合
    private List<BillItemsBean> billItems;

    /**
     * Held and returned as given but left out of toString, so budget results never appear in that
     * text.
     */
    private List<BudgetCheckDetailVO> budgetCheckList;

    /**
     * Leave, overtime, purchase and subsidy items each get their own typed list; this class
     * neither requires one of them to be filled nor keeps them in step with billItems or
     * itemCount.
     */
    private List<BillLeaveItemsBean> billLeaveItems;

    private List<BillOvertimeItemsBean> billOvertimeItems;

    private List<BillPurchaseItemsBean> billPurchaseItems;

    private List<BillSubsidyItemsBean> billSubsidyItems;

    //抄送到
    private String ccUserIds;

    private String companyId;
    //关联的费控
    private String controlLevelType;
    //支出类型
    private String costTypePid;
    //支出类型
    private String costTypeSubid;
    //创建时间
    private int createAt;
    //创建人id
    private String createBy;
    //自定义数据
    private String customData;
    //期望日期
    private int demandedDate;
    //上传的文件 json数据
    private String fileJson;
    //按小时请假的累积时长
    private Number hours;
    //单据id
    private String id;

    //关联项个数
    private int itemCount;
    private int number;
    //开户行
    private String openBank;
    //外链单号
    private String orderNo;

    //收款人名称
    private String payeeName;
    //项目id
    private String projectId;
    //原因
    private String reason;
    //备注
    private String remark;
    //是否去除重复的人
    private boolean removeRepeatUser;
    //单据状态
    private String status;
    //模板id
    private String templateId;
    //模板类型
    private String templateType;
    //单据类型
    private String type;
    //单据更新时间
    private int updateAt;
    //单据更新人id
    private String updateBy;

    private String userId;
    //冲销金额
    private float writeOffAmount;

    //选定的项
    private List approvalItemIdList;

    //关联项中扣款借款
    private List<LoanDataInfo> billDeductionBorrowItems;

    /**
     * A raw List with no element type, so any objects can be stored and callers must cast what
     * they read; the same holds for approvalItemIdList and unBillIds.
     */
    private List overtimeUserIds;
    private List unBillIds;

    private int    change;


    public int getActivated() {
        return activated;
    }

    public float getAmount() {
        return amount;
    }

    /**
     * Returns the stored raw list itself rather than a copy; the cast of each element is left to
     * the caller.
     */
    public List getApprovalItemIdList() {
        return approvalItemIdList;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankAccountId() {
        return bankAccountId;
    }

    public List<LoanDataInfo> getBillDeductionBorrowItems() {
        return billDeductionBorrowItems;
    }

    public List<BillItemsBean> getBillItems() {
        return billItems;
    }

    public List<BillLeaveItemsBean> getBillLeaveItems() {
        return billLeaveItems;
    }

    public List<BillOvertimeItemsBean> getBillOvertimeItems() {
        return billOvertimeItems;
    }

    public List<BillPurchaseItemsBean> getBillPurchaseItems() {
        return billPurchaseItems;
    }

    public List<BillSubsidyItemsBean> getBillSubsidyItems() {
        return billSubsidyItems;
    }

    public String getBillType() {
        return billType;
    }

    public List<BudgetCheckDetailVO> getBudgetCheckList() {
        return budgetCheckList;
    }

    public String getCcUserIds() {
        return ccUserIds;
    }

    public int getChange() {
        return change;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getControlLevelType() {
        return controlLevelType;
    }

    /**
     * Returns the stored list itself, so adding to it changes this document.
     */
    public List<Association> getCostAssociation() {
        return costAssociation;
    }

    /**
     * Declared among the accessors; where a field sits in the class has no effect on its
     * behaviour. costShare holds a single sharing record and costShareList several, and the two
     * are set independently.
     */
    private OpenCostSharingInfo costShare;
    private List<SaveCostSharingInfo> costShareList;

    public OpenCostSharingInfo getCostShare() {
        return costShare;
    }

    public List<SaveCostSharingInfo> getCostShareList() {
        return costShareList;
    }

    public String getCostTypePid() {
        return costTypePid;
    }

    public String getCostTypeSubid() {
        return costTypeSubid;
    }

    public int getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCustomData() {
        return customData;
    }

    public int getDemandedDate() {
        return demandedDate;
    }

    public String getFileJson() {
        return fileJson;
    }

    /**
     * originalId and originalDeptId are plain strings changed only through their setters;
     * flowJson, despite its name, is a typed list of flow nodes rather than a JSON string.
     */
    private String originalId;
    private String originalDeptId;
    private List<FlowCountersignInfo> flowJson;

    public List<FlowCountersignInfo> getFlowJson() {
        return flowJson;
    }

    /**
     * Number may be an Integer, a Double or another subtype depending on what was set, so callers
     * read it through intValue or doubleValue instead of casting; it is null until set.
     */
    public Number getHours() {
        return hours;
    }

    public String getId() {
        return id;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getNumber() {
        return number;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOriginalDeptId() {
        return originalDeptId;
    }

    public String getOriginalId() {
        return originalId;
    }

    public List getOvertimeUserIds() {
        return overtimeUserIds;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateType() {
        return templateType;
    }

    public String getType() {
        return type;
    }

    public List getUnBillIds() {
        return unBillIds;
    }

    public int getUpdateAt() {
        return updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUserId() {
        return userId;
    }

    public float getWriteOffAmount() {
        return writeOffAmount;
    }


    /**
     * Reads a field declared just below; it defaults to false and, like budgetCheckList, is not
     * printed by toString.
     */
    public boolean isReconfirm() {
        return reconfirm;
    }

    public boolean isRemoveRepeatUser() {
        return removeRepeatUser;
    }

    private boolean reconfirm;
    public void setActivated(int activated) {
        this.activated = activated;
    }

    /**
     * Stored as float, which holds about seven significant digits: 1234567.89f becomes 1234567.875
     * and prints as 1234567.9.
     */
    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setApprovalItemIdList(List approvalItemIdList) {
        this.approvalItemIdList = approvalItemIdList;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankAccountId(String bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public void setBillDeductionBorrowItems(List<LoanDataInfo> billDeductionBorrowItems) {
        this.billDeductionBorrowItems = billDeductionBorrowItems;
    }

    public void setBillItems(List<BillItemsBean> billItems) {
        this.billItems = billItems;
    }

    public void setBillLeaveItems(List<BillLeaveItemsBean> billLeaveItems) {
        this.billLeaveItems = billLeaveItems;
    }

    public void setBillOvertimeItems(List<BillOvertimeItemsBean> billOvertimeItems) {
        this.billOvertimeItems = billOvertimeItems;
    }

    public void setBillPurchaseItems(List<BillPurchaseItemsBean> billPurchaseItems) {
        this.billPurchaseItems = billPurchaseItems;
    }

    public void setBillSubsidyItems(List<BillSubsidyItemsBean> billSubsidyItems) {
        this.billSubsidyItems = billSubsidyItems;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setBudgetCheckList(List<BudgetCheckDetailVO> budgetCheckList) {
        this.budgetCheckList = budgetCheckList;
    }

    public void setCcUserIds(String ccUserIds) {
        this.ccUserIds = ccUserIds;
    }

    public void setChange(int change) {
        this.change = change;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setControlLevelType(String controlLevelType) {
        this.controlLevelType = controlLevelType;
    }

    public void setCostAssociation(List<Association> costAssociation) {
        this.costAssociation = costAssociation;
    }

    public void setCostShare(OpenCostSharingInfo costShare) {
        this.costShare = costShare;
    }

    public void setCostShareList(List<SaveCostSharingInfo> costShareList) {
        this.costShareList = costShareList;
    }

    public void setCostTypePid(String costTypePid) {
        this.costTypePid = costTypePid;
    }

    public void setCostTypeSubid(String costTypeSubid) {
        this.costTypeSubid = costTypeSubid;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setDemandedDate(int demandedDate) {
        this.demandedDate = demandedDate;
    }

    public void setFileJson(String fileJson) {
        this.fileJson = fileJson;
    }

    /**
     * Stores the node list as given; each node's transient quickAdapter is null again after the
     * document is serialized and read back.
     */
    public void setFlowJson(List<FlowCountersignInfo> flowJson) {
        this.flowJson = flowJson;
    }

    public void setHours(Number hours) {
        this.hours = hours;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stored as given; nothing counts billItems or the other lists, so keeping this in step with
     * them is up to the caller.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOriginalDeptId(String originalDeptId) {
        this.originalDeptId = originalDeptId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public void setOvertimeUserIds(List overtimeUserIds) {
        this.overtimeUserIds = overtimeUserIds;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReconfirm(boolean reconfirm) {
        this.reconfirm = reconfirm;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemoveRepeatUser(boolean removeRepeatUser) {
        this.removeRepeatUser = removeRepeatUser;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnBillIds(List unBillIds) {
        this.unBillIds = unBillIds;
    }

    public void setUpdateAt(int updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Not compared with amount here; any value is stored without a check against the document
     * total.
     */
    public void setWriteOffAmount(float writeOffAmount) {
        this.writeOffAmount = writeOffAmount;
    }

    /**
     * Strings are wrapped in single quotes, so a null one prints as 'null'; Association has no
     * toString of its own, so costAssociation entries print as class name and hash, and
     * budgetCheckList and reconfirm are left out.
     */
    @Override
    public String toString() {
        return "DocumentsSubmitData{" +
                "select=" + select +
                ", activated=" + activated +
                ", amount=" + amount +
                ", bankAccount='" + bankAccount + '\'' +
                ", bankAccountId='" + bankAccountId + '\'' +
                ", billType='" + billType + '\'' +
                ", costAssociation=" + costAssociation +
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
                ", flowJson=" + flowJson +
                ", costShare=" + costShare +
                ", costShareList=" + costShareList +
                '}';
    }
}
