/*
 * Carries the data returned for one bill after it is created, as a mutable bean whose private
 * fields each have a plain getter and setter with no validation, defaults or derived values.
 * Almost every value is stored as a raw String, including amounts, counts, timestamps and fields
 * whose names suggest lists or nested objects, so callers do any parsing and formatting. The
 * attachment list is the only collection, and its reference is stored and returned as is. The
 * three primitive fields read 0 or false until set, and unlike the amount summary bean this class
 * does not implement Serializable.
 */
package com.cydenix.base.model.approval;

import java.util.List;

/**
 * 创建单据时返回的实体
 */

public class BillCreateResponse {
    /**
     * 用户id
     */
    private String userId;
    /**
     * 用户名称
     */
    private String userName;

    /**
     * 申请人id
     */
    private String createBy;

    /**
     * Hours is text, so a value such as "7.5" is neither parsed nor range-checked here.
     */
    private String hours;
    private String reason;

    private String orderNo;

    /**
     * tabType is stored verbatim, and nothing in this class limits it to a fixed set of values.
     */
    private String tabType;

    /**
     * The bank fields are set independently, so changing bankAccountId does not refresh
     * bankAccount, openBank or bankAccountDTO, and callers must keep them in step.
     */
    private String bankAccount;
    private String bankAccountId;
    private String openBank;

    /**
     * 公司id
     */
    private String companyId;
    /**
     * Name fields are not derived from their ids. Setting companyId leaves companyName as it was,
     * and the same holds for the department, type and status pairs below.
     */
    private String companyName;

    /**
     * 部门id
     */
    private String departmentId;
    private String departmentName;

    private String type;
    private String typeName;

    /**
     * 费用单据id
     */
    private String id;

    /**
     * status is a separate string from codeStatus with no link between them, while remitStatus is
     * an int.
     */
    private String status;
    private String statusName;

    /**
     * 支付状态
     */
    private int remitStatus;

    /**
     * 审批状态
     */
    private String codeStatus;

    /**
     * All timestamp-like fields (createAt, updateAt, auditAt, failingAt, demandedDate, startDt,
     * endDt) are plain strings with no format or ordering enforced, so an endDt earlier than
     * startDt is accepted.
     */
    private String createAt;

    /**
     * 费用类型pid
     */
    private String costTypePid;
    /**
     * 费用类型subid
     */
    private String costTypeSubid;

    /**
     * 开始时间
     */
    private String startDt;
    private String endDt;

    private String demandedDate;

    /**
     * 费用总计
     */
    private String amount;

    /**
     * activated is an int and reads 0 when never set, which cannot be told apart from an explicit
     * 0.
     */
    private int activated;

    /**
     * 审批编号
     */
    private String number;

    /**
     * 是否可以添加抄送人
     */
    private boolean canAddCCUser;

    /**
     * Although the names suggest lists, ccUserList and ccFailingUserList are single strings, and
     * the caller must decode any structure inside them.
     */
    private String ccUserList;
    private String ccFailingUserList;

    /**
     * 加班人列表
     */
    private String overTimeUserList;

    /**
     * message is stored as given and is not built here from failingReason or status.
     */
    private String message;

    /**
     * pdf holds whatever text is supplied, and this class neither fetches nor checks it.
     */
    private String pdf;

    /**
     * 单据类型
     */
    private String billType;
    /**
     * 单据业务类型名称
     */
    private String billTypeName;

    /**
     * 费用类型名称
     */
    private String expenseTypeName;

    private String failingAt;

    /**
     * isExport and isSee are Strings rather than booleans, so their getters are getIsExport and
     * getIsSee, and any truth test is up to the caller.
     */
    private String isExport;

    /**
     * 单据是否已查看
     */
    private String isSee;

    /**
     * 自定义字段
     */
    private String customData;
    /**
     * customDataJson is independent of customData, and updating one does not rewrite the other.
     */
    private String customDataJson;

    private String auditAt;

    private String payeeName;

    private String updateAt;

    private String updateBy;

    /**
     * unBillList and unBillIds are likewise separate strings that no setter keeps consistent.
     */
    private String unBillList;
    private String unBillIds;

    private String templateId;

    /**
     * 附件列表数据
     */
    private List<?> fileList;
    /**
     * fileJson has no link in code to fileList. Assigning the list does not fill the JSON, and
     * assigning the JSON does not fill the list.
     */
    private String fileJson;

    private String failingReason;

    /**
     * itemCount is text and is not computed from any of the item fields below.
     */
    private String itemCount;

    /**
     * The flow and item fields hold their content as single strings rather than typed lists.
     */
    private String billFlowList;
    private String billFailingFlowList;

    /**
     * 采购明细
     */
    private String billItemDTOList;

    /**
     * 请假明细
     */
    private String billLeaveItems;

    /**
     * 加班明细
     */
    private String billOvertimeItems;

    private String billPurchaseItems;

    /**
     * The three code fields are stored verbatim and are not generated by this class.
     */
    private String programQrcode;
    private String dingdingProgramQrcode;
    private String dingdingProgramBaseCode;

    /**
     * numberStr is kept apart from number, and neither is derived from the other.
     */
    private String numberStr;

    /**
     * 单据银行账户
     */
    private String bankAccountDTO;

    /**
     * Getters return the stored value directly, so an unset String yields null and an unset int
     * yields 0.
     */
    public int getActivated() {
        return activated;
    }

    public String getAmount() {
        return amount;
    }

    public String getAuditAt() {
        return auditAt;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankAccountDTO() {
        return bankAccountDTO;
    }

    public String getBankAccountId() {
        return bankAccountId;
    }

    public String getBillFailingFlowList() {
        return billFailingFlowList;
    }

    public String getBillFlowList() {
        return billFlowList;
    }

    public String getBillItemDTOList() {
        return billItemDTOList;
    }

    public String getBillLeaveItems() {
        return billLeaveItems;
    }

    public String getBillOvertimeItems() {
        return billOvertimeItems;
    }

    public String getBillPurchaseItems() {
        return billPurchaseItems;
    }

    public String getBillType() {
        return billType;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public String getCcFailingUserList() {
        return ccFailingUserList;
    }

    public String getCcUserList() {
        return ccUserList;
    }

    public String getCodeStatus() {
        return codeStatus;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCostTypePid() {
        return costTypePid;
    }

    public String getCostTypeSubid() {
        return costTypeSubid;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCustomData() {
        return customData;
    }

    public String getCustomDataJson() {
        return customDataJson;
    }

    public String getDemandedDate() {
        return demandedDate;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDingdingProgramBaseCode() {
        return dingdingProgramBaseCode;
    }

    public String getDingdingProgramQrcode() {
        return dingdingProgramQrcode;
    }

    public String getEndDt() {
        return endDt;
    }

    public String getExpenseTypeName() {
        return expenseTypeName;
    }

    public String getFailingAt() {
        return failingAt;
    }

    public String getFailingReason() {
        return failingReason;
    }

    public String getFileJson() {
        return fileJson;
    }

    /**
     * Returns the same list reference that was set, so changes made through it are visible to
     * every holder, and it returns null if the list was never set.
     */
    public List<?> getFileList() {
        return fileList;
    }

    public String getHours() {
        return hours;
    }

    public String getId() {
        return id;
    }

    public String getIsExport() {
        return isExport;
    }

    public String getIsSee() {
        return isSee;
    }

    public String getItemCount() {
        return itemCount;
    }

    public String getMessage() {
        return message;
    }

    public String getNumber() {
        return number;
    }

    public String getNumberStr() {
        return numberStr;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOverTimeUserList() {
        return overTimeUserList;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getPdf() {
        return pdf;
    }

    public String getProgramQrcode() {
        return programQrcode;
    }

    public String getReason() {
        return reason;
    }

    /**
     * remitStatus is an int that defaults to 0, unlike status and codeStatus, which default to
     * null.
     */
    public int getRemitStatus() {
        return remitStatus;
    }

    public String getStartDt() {
        return startDt;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTabType() {
        return tabType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUnBillIds() {
        return unBillIds;
    }

    public String getUnBillList() {
        return unBillList;
    }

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

    /**
     * Uses the is prefix that bean tools expect for a primitive boolean, and reads false until
     * setCanAddCCUser runs.
     */
    public boolean isCanAddCCUser() {
        return canAddCCUser;
    }

    /**
     * Setters overwrite the field with no checks, so null, empty or malformed text is stored as
     * given.
     */
    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuditAt(String auditAt) {
        this.auditAt = auditAt;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankAccountDTO(String bankAccountDTO) {
        this.bankAccountDTO = bankAccountDTO;
    }

    public void setBankAccountId(String bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public void setBillFailingFlowList(String billFailingFlowList) {
        this.billFailingFlowList = billFailingFlowList;
    }

    public void setBillFlowList(String billFlowList) {
        this.billFlowList = billFlowList;
    }

    public void setBillItemDTOList(String billItemDTOList) {
        this.billItemDTOList = billItemDTOList;
    }

    public void setBillLeaveItems(String billLeaveItems) {
        this.billLeaveItems = billLeaveItems;
    }

    public void setBillOvertimeItems(String billOvertimeItems) {
        this.billOvertimeItems = billOvertimeItems;
    }

    public void setBillPurchaseItems(String billPurchaseItems) {
        this.billPurchaseItems = billPurchaseItems;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public void setCanAddCCUser(boolean canAddCCUser) {
        this.canAddCCUser = canAddCCUser;
    }

    public void setCcFailingUserList(String ccFailingUserList) {
        this.ccFailingUserList = ccFailingUserList;
    }

    public void setCcUserList(String ccUserList) {
        this.ccUserList = ccUserList;
    }

    public void setCodeStatus(String codeStatus) {
        this.codeStatus = codeStatus;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCostTypePid(String costTypePid) {
        this.costTypePid = costTypePid;
    }

    public void setCostTypeSubid(String costTypeSubid) {
        this.costTypeSubid = costTypeSubid;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setCustomDataJson(String customDataJson) {
        this.customDataJson = customDataJson;
    }

    public void setDemandedDate(String demandedDate) {
        this.demandedDate = demandedDate;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDingdingProgramBaseCode(String dingdingProgramBaseCode) {
        this.dingdingProgramBaseCode = dingdingProgramBaseCode;
    }

    public void setDingdingProgramQrcode(String dingdingProgramQrcode) {
        this.dingdingProgramQrcode = dingdingProgramQrcode;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public void setExpenseTypeName(String expenseTypeName) {
        this.expenseTypeName = expenseTypeName;
    }

    public void setFailingAt(String failingAt) {
        this.failingAt = failingAt;
    }

    public void setFailingReason(String failingReason) {
        this.failingReason = failingReason;
    }

    public void setFileJson(String fileJson) {
        this.fileJson = fileJson;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getFileList.
     */
    public void setFileList(List<?> fileList) {
        this.fileList = fileList;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsExport(String isExport) {
        this.isExport = isExport;
    }

    public void setIsSee(String isSee) {
        this.isSee = isSee;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumberStr(String numberStr) {
        this.numberStr = numberStr;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOverTimeUserList(String overTimeUserList) {
        this.overTimeUserList = overTimeUserList;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public void setProgramQrcode(String programQrcode) {
        this.programQrcode = programQrcode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemitStatus(int remitStatus) {
        this.remitStatus = remitStatus;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUnBillIds(String unBillIds) {
        this.unBillIds = unBillIds;
    }

    public void setUnBillList(String unBillList) {
        this.unBillList = unBillList;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * Like the other setters, assigning userId does not touch userName or createBy.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
