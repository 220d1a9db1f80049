/*
 * Holds one document record (a bill with its approval, payment, invoice-signing and travel data)
 * as a serializable, mutable bean whose accessors store and return values unchanged. Identity
 * rests on the id field alone: equals, hashCode and compareTo all compare only id, so hash sets,
 * maps and sorted collections treat two records with the same id as one record, whatever their
 * other fields hold. getBillId is the one accessor that derives its result, falling back from
 * billId to id. toString prints most fields for logging, but isAssociation, isBatch, billId,
 * billPreCompanyDTO, travelProcessValueList and detailPaymentInfo are left out of it.
 */
package com.cydenix.base.model.documents;

import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.documents.value.TravelProcessValue;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class AssociatedDataInfo implements Serializable, Comparable<AssociatedDataInfo> {

    /**
     * Public and without accessors, so callers read and write it directly; it appears in toString
     * but plays no part in equals, hashCode or compareTo, so toggling it never changes a record's
     * identity.
     */
    public boolean select;
    //单据基本信息
    private String id,createBy, updateBy,updateAt,companyId,companyName,reason,userId,type,hours,orderNo, itemCount,userName,userAvatar,status,costTypePid,costTypeSubid,
            templateId,demandedDate,departmentId,pdf,openBank,fileJson,programQrcode,payeeName,expenseTypeName,numberStr,writeOffAmount,showTime,needPayAmount,typeName,
            projectId,failingAt,failingReason;
    /**
     * Primitive longs, so an unset value reads as 0 rather than null, and callers cannot tell "not
     * set" apart from an explicit 0.
     */
    private long startAt, endAt, createAt;
    /**
     * Both default to 0 when never set; isAssociation is an int flag rather than a boolean, so any
     * non-zero value is accepted by its setter.
     */
    private int userNo,isAssociation;
    /**
     * Floats default to 0.0f; amount is numeric here while related money values such as
     * writeOffAmount and needPayAmount are kept as strings, so each kind must be converted before
     * they can be compared.
     */
    private float amount, number;
    /**
     * Int rather than boolean, so its meaning depends on the values callers assign; it defaults to
     * 0.
     */
    private int activated ;
    /**
     * The setter stores the caller's list reference as given, so later changes to that list by the
     * caller show up in this record.
     */
    private List<String> fileList;
    //审批环节
    private String smallColor, billFlowList, ccUserList, message, auditAt, bankAccountId,bankAccountInfo,remark, statusName;
    //钉钉轻应用组织信息
    private String dingdingProgramQrcode,dingdingProgramBaseCode;
    //审批相关数据
    private String billType ,billTypeName ,departmentName ,billFailingFlowList ,ccFailingUserList ;
    /**
     * Typed as Object, so any value is accepted; readers must cast to the type the producer
     * stored, and toString relies on each value's own toString output.
     */
    private Object billItemDTOList ,billPurchaseItems,billOvertimeItems ,billLeaveItems ,billSubsidyItems ,billApprovalItems ,
            billDeductionBorrowItems, overTimeUserList, overTimeUserIdsList,borrowList ;
    /**
     * Stored by reference through its setter, like fileList, and left out of toString.
     */
    private List<TravelProcessValue> travelProcessValueList;//出差需要的数据
    /**
     * Left out of toString, so log output shows nothing of this nested object.
     */
    private BillPreCompanyDTO billPreCompanyDTO;
    /**
     * Printed by toString inside single quotes, unlike the other object fields, so its own
     * toString text appears quoted.
     */
    private BankCardInfo bankAccountDTO;
    private String codeStatus;
    //发票签收相关数据
    private boolean isBatch, isSee, canAddCCUser; // 是否进行批量处理 , 是否查看
    /**
     * isExport is a String rather than a boolean, so callers must agree on the text values it
     * carries.
     */
    private String unBillIds, unBillList, tabType, isExport;
    //报销信息
    private DetailPaymentInfo detailPaymentInfo;
    /**
     * Read and written through isGenerateApproval and setGenerateApproval, not through accessors
     * named after the field; defaults to false.
     */
    private boolean needGenerateApproval ;

    public int getActivated() {
        return activated;
    }

    public float getAmount() {
        return amount;
    }

    public String getAuditAt() {
        return auditAt;
    }

    public BankCardInfo getBankAccountDTO() {
        return bankAccountDTO;
    }

    public String getBankAccountId() {
        return bankAccountId;
    }
    public String getBankAccountInfo() {
        return bankAccountInfo;
    }

    public Object getBillApprovalItems() {
        return billApprovalItems;
    }

    public Object getBillDeductionBorrowItems() {
        return billDeductionBorrowItems;
    }

    public String getBillFailingFlowList() {
        return billFailingFlowList;
    }

    public String getBillFlowList() {
        return billFlowList;
    }

    /**
     * Prefers billId and falls back to id only when billId is null; an empty billId is returned as
     * is. Example: with billId unset and id "A" the result is "A"; after setBillId("B") it is "B".
     */
    public String getBillId() {
        return billId == null?id:billId;
    }

    /**
     * Kept apart from id so getBillId can fall back; it is not part of equals, hashCode or
     * toString, so two records with different billId values but the same id are still equal.
     */
    private String billId;

    public Object getBillItemDTOList() {
        return billItemDTOList;
    }


    public Object getBillLeaveItems() {
        return billLeaveItems;
    }

    public Object getBillOvertimeItems() {
        return billOvertimeItems;
    }

    public BillPreCompanyDTO getBillPreCompanyDTO() {
        return billPreCompanyDTO;
    }

    public Object getBillPurchaseItems() {
        return billPurchaseItems;
    }

    public Object getBillSubsidyItems() {
        return billSubsidyItems;
    }


    public String getBillType() {
        return billType;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public Object getBorrowList() {
        return borrowList;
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

    public long getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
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

    public DetailPaymentInfo getDetailPaymentInfo() {
        return detailPaymentInfo;
    }

    public String getDingdingProgramBaseCode() {
        return dingdingProgramBaseCode;
    }

    public String getDingdingProgramQrcode() {
        return dingdingProgramQrcode;
    }

    public long getEndAt() {
        return endAt;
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

    public List<String> getFileList() {
        return fileList;
    }

    public String getHours() {
        return hours;
    }

    public String getId() {
        return id;
    }

    public int getIsAssociation() {
        return isAssociation;
    }

    public String getIsExport() {
        return isExport;
    }

    public String getItemCount() {
        return itemCount;
    }

    public String getMessage() {
        return message;
    }

    public String getNeedPayAmount() {
        return needPayAmount;
    }

    public float getNumber() {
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

    public Object getOverTimeUserIdsList() {
        return overTimeUserIdsList;
    }

    public Object getOverTimeUserList() {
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

    public String getProjectId() {
        return projectId;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getSmallColor() {
        return smallColor;
    }

    public long getStartAt() {
        return startAt;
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

    public List<TravelProcessValue> getTravelProcessValueList() {
        return travelProcessValueList;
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

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserNo() {
        return userNo;
    }

    public String getWriteOffAmount() {
        return writeOffAmount;
    }

    /**
     * Returns the isBatch field; its setter is named setBatch, not setIsBatch.
     */
    public boolean isBatch() {
        return isBatch;
    }

    public boolean isCanAddCCUser() {
        return canAddCCUser;
    }

    /**
     * Reports needGenerateApproval; the getter name drops the "need" prefix of the field.
     */
    public boolean isGenerateApproval() {
        return needGenerateApproval;
    }

    /**
     * Returns the isSee field; the doubled "is" comes from the field name itself.
     */
    public boolean isIsSee() {
        return isSee;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setAuditAt(String auditAt) {
        this.auditAt = auditAt;
    }

    public void setBankAccountDTO(BankCardInfo bankAccountDTO) {
        this.bankAccountDTO = bankAccountDTO;
    }

    public void setBankAccountId(String bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public void setBankAccountInfo(String bankAccountInfo) {
        this.bankAccountInfo = bankAccountInfo;
    }

    /**
     * Writes the isBatch field; paired with the getter isBatch().
     */
    public void setBatch(boolean batch) {
        isBatch = batch;
    }

    public void setBillApprovalItems(Object billApprovalItems) {
        this.billApprovalItems = billApprovalItems;
    }

    public void setBillDeductionBorrowItems(Object billDeductionBorrowItems) {
        this.billDeductionBorrowItems = billDeductionBorrowItems;
    }

    public void setBillFailingFlowList(String billFailingFlowList) {
        this.billFailingFlowList = billFailingFlowList;
    }

    public void setBillFlowList(String billFlowList) {
        this.billFlowList = billFlowList;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillItemDTOList(Object billItemDTOList) {
        this.billItemDTOList = billItemDTOList;
    }


    public void setBillLeaveItems(Object billLeaveItems) {
        this.billLeaveItems = billLeaveItems;
    }

    public void setBillOvertimeItems(Object billOvertimeItems) {
        this.billOvertimeItems = billOvertimeItems;
    }

    public void setBillPreCompanyDTO(BillPreCompanyDTO billPreCompanyDTO) {
        this.billPreCompanyDTO = billPreCompanyDTO;
    }

    public void setBillPurchaseItems(Object billPurchaseItems) {
        this.billPurchaseItems = billPurchaseItems;
    }

    public void setBillSubsidyItems(Object billSubsidyItems) {
        this.billSubsidyItems = billSubsidyItems;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public void setBorrowList(Object borrowList) {
        this.borrowList = borrowList;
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

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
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

    public void setDetailPaymentInfo(DetailPaymentInfo detailPaymentInfo) {
        this.detailPaymentInfo = detailPaymentInfo;
    }

    public void setDingdingProgramBaseCode(String dingdingProgramBaseCode) {
        this.dingdingProgramBaseCode = dingdingProgramBaseCode;
    }

    public void setDingdingProgramQrcode(String dingdingProgramQrcode) {
        this.dingdingProgramQrcode = dingdingProgramQrcode;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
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

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    /**
     * Writes needGenerateApproval; paired with isGenerateApproval.
     */
    public void setGenerateApproval(boolean generateApproval) {
        needGenerateApproval = generateApproval;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAssociation(int isAssociation) {
        this.isAssociation = isAssociation;
    }

    public void setIsExport(String isExport) {
        this.isExport = isExport;
    }

    /**
     * Writes isSee; paired with the getter isIsSee.
     */
    public void setIsSee(boolean isSee) {
        this.isSee = isSee;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNeedPayAmount(String needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    public void setNumber(float number) {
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

    public void setOverTimeUserIdsList(Object overTimeUserIdsList) {
        this.overTimeUserIdsList = overTimeUserIdsList;
    }

    public void setOverTimeUserList(Object overTimeUserList) {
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

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setSmallColor(String smallColor) {
        this.smallColor = smallColor;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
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

    public void setTravelProcessValueList(List<TravelProcessValue> travelProcessValueList) {
        this.travelProcessValueList = travelProcessValueList;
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


    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public void setWriteOffAmount(String writeOffAmount) {
        this.writeOffAmount = writeOffAmount;
    }

    /**
     * Equality depends only on id, so records that differ in every other field are equal when
     * their ids match, and two records whose ids are both null are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass, not instanceof, is compared, so an instance of a subclass is never equal to a
        // plain AssociatedDataInfo with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        AssociatedDataInfo that = (AssociatedDataInfo) o;
        return Objects.equals(id, that.id);
    }

    /**
     * Hashes only id, matching equals; a null id hashes to 0. Changing id while the record sits in
     * a HashSet or HashMap key leaves it filed under its old hash, so lookups stop finding it.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
    /**
     * Output spans many fields on one line, so it can be long; Object-typed fields and
     * bankAccountDTO print through their own toString.
     */
    @Override
    public String toString() {
        return "AssociatedDataInfo{" +
                "select=" + select +
                ", id='" + id + '\'' +
                ", activated=" + activated +
                ", createBy='" + createBy + '\'' +
                ", createAt=" + createAt +
                ", updateBy='" + updateBy + '\'' +
                ", updateAt='" + updateAt + '\'' +
                ", companyId='" + companyId + '\'' +
                ", companyName='" + companyName + '\'' +
                ", reason='" + reason + '\'' +
                ", startAt=" + startAt +
                ", endAt=" + endAt +
                ", userNo=" + userNo +
                ", userId='" + userId + '\'' +
                ", type='" + type + '\'' +
                ", hours='" + hours + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", itemCount='" + itemCount + '\'' +
                ", amount=" + amount +
                ", number=" + number +
                ", status='" + status + '\'' +
                ", userName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                ", billFlowList='" + billFlowList + '\'' +
                ", ccUserList='" + ccUserList + '\'' +
                ", canAddCCUser=" + canAddCCUser +
                ", tabType='" + tabType + '\'' +
                ", message='" + message + '\'' +
                ", auditAt='" + auditAt + '\'' +
                ", bankAccountId='" + bankAccountId + '\'' +
                ", bankAccountInfo='" + bankAccountInfo + '\'' +
                ", bankAccountDTO='" + bankAccountDTO + '\'' +
                ", billType='" + billType + '\'' +
                ", billTypeName='" + billTypeName + '\'' +
                ", payeeName='" + payeeName + '\'' +
                ", openBank='" + openBank + '\'' +
                ", fileJson='" + fileJson + '\'' +
                ", programQrcode='" + programQrcode + '\'' +
                ", templateId='" + templateId + '\'' +
                ", departmentId='" + departmentId + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", pdf='" + pdf + '\'' +
                ", unBillIds='" + unBillIds + '\'' +
                ", unBillList='" + unBillList + '\'' +
                ", codeStatus='" + codeStatus + '\'' +
                ", dingdingProgramQrcode='" + dingdingProgramQrcode + '\'' +
                ", isExport='" + isExport + '\'' +
                ", isSee=" + isSee +
                ", costTypePid='" + costTypePid + '\'' +
                ", costTypeSubid='" + costTypeSubid + '\'' +
                ", billFailingFlowList='" + billFailingFlowList + '\'' +
                ", ccFailingUserList='" + ccFailingUserList + '\'' +
                ", demandedDate='" + demandedDate + '\'' +
                ", billItemDTOList=" + billItemDTOList +
                ", billPurchaseItems=" + billPurchaseItems +
                ", billOvertimeItems=" + billOvertimeItems +
                ", billLeaveItems=" + billLeaveItems +
                ", billSubsidyItems=" + billSubsidyItems +
                ", billApprovalItems=" + billApprovalItems +
                ", billDeductionBorrowItems=" + billDeductionBorrowItems +
                ", overTimeUserList=" + overTimeUserList +
                ", overTimeUserIdsList=" + overTimeUserIdsList +
                ", expenseTypeName='" + expenseTypeName + '\'' +
                ", numberStr='" + numberStr + '\'' +
                ", failingAt='" + failingAt + '\'' +
                ", failingReason='" + failingReason + '\'' +
                ", projectId='" + projectId + '\'' +
                ", remark='" + remark + '\'' +
                ", borrowList=" + borrowList +
                ", writeOffAmount='" + writeOffAmount + '\'' +
                ", showTime='" + showTime + '\'' +
                ", dingdingProgramBaseCode='" + dingdingProgramBaseCode + '\'' +
                ", needPayAmount='" + needPayAmount + '\'' +
                ", fileList=" + fileList +
                ", statusName='" + statusName + '\'' +
                ", typeName='" + typeName + '\'' +
                ", smallColor='" + smallColor + '\'' +
                ", needGenerateApproval=" + needGenerateApproval +
                '}';
    }

    /**
     * Orders by id using String.compareTo, which is lexicographic, so "10" sorts before "9". Both
     * ids must be non-null, since id.compareTo is called on this record and tree.id is passed as
     * its argument.
     */
    @Override
    public int compareTo(AssociatedDataInfo tree) {//根据ID进行升序排列
        // Returns 0 exactly when the ids are equal strings, so this ordering agrees with equals
        // and a TreeSet drops the same duplicates a HashSet would.
        return id.compareTo(tree.id);
    }
}
