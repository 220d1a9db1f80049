/*
 * Holds one repayment record as a mutable JavaBean: private fields, each read and written through
 * a matching getter and setter that stores or returns the value as given, with no checks or
 * conversion. Objects default to null and the int and long fields to 0 until a setter runs. Money
 * values and the currency rate are kept as strings, so any arithmetic or numeric comparison needs
 * the caller to parse them first. The record nests two account objects, a cost type list, file
 * references and a list of OperateLogDTO entries, each of which may carry OperateLogItemDTO rows.
 * The RepaymentType constants give string codes to compare the type field against, and toString
 * renders most fields for logging.
 */
package com.cydenix.base.model.repayment;

import com.cydenix.base.model.cost.CostTypeTreeInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so the runtime computes one from
 * the class shape; adding, removing or retyping a field changes that value and makes copies
 * serialized before the change fail to deserialize.
 */
public class RepaymentDetailsInfo  implements Serializable{
    /**
     * Kept as an int rather than a boolean, so any number can be stored; an instance that was
     * never given a value reports 0.
     */
    private int activated;
    /**
     * Stored as text, so equals compares characters and not sums: "10.0" and "10.00" are unequal
     * strings even though they name the same amount.
     */
    private String amount;
    private String borrowId;
    private String borrowOrderNo;

    /**
     * 单据币种
     */
    private String currencyCode;
    /**
     * 支付金额(原始币种)
     */
    private String originalCurrencyAmount;
    /**
     * 单据待还款金额(原始币种)
     */
    private String originalCurrencyOutstandingAmount;

    /**
     * 汇率
     */
    private String currencyRate;

    /**
     * The account object and its id are held side by side; neither setter touches the other field,
     * so code that changes one must set the other itself to keep them matching.
     */
    private ReceivePaymentAccountInfo collectionAccountDTO;
    private String collectionAccountId;
    private String companyId;
    private String companyName;
    /**
     * The setter keeps the caller's list reference and the getter hands the same reference back,
     * so a change made through either one is visible in this object.
     */
    private List<CostTypeTreeInfo> costTypeList;
    /**
     * A long that reads 0 when never set, so a caller cannot tell an unset time from a stored 0.
     */
    private long createAt;
    private String createBy;
    private String creator;
    private String departmentId;
    private String departmentName;
    /**
     * Held separately from fileList; nothing in this class parses the JSON text into the list or
     * builds the text from the list.
     */
    private String fileJson;
    private List<String> fileList;
    private String id;
    private List<OperateLogDTO> operateLogList;
    private String orderNo;
    /**
     * Paired with originalCurrencyOutstandingAmount; each has its own setter and neither is
     * derived from the other here.
     */
    private String outstandingAmount;
    private String programQrcode;
    private String remark;
    /**
     * Same pattern as the collection account: the object and repaymentAccountId are stored
     * independently and must be kept in step by the caller.
     */
    private RepaymentAccountInfo repaymentAccountDTO;
    private String repaymentAccountId;
    private String status;
    private String statusText;
    /**
     * The field and its accessors use this exact spelling, so renaming it also renames
     * getTempalteIcon and setTempalteIcon for every caller.
     */
    private String tempalteIcon;
    private String templateName;//表单位模版名称 = 还款单
    private String borrowTemplateName;//借款单位模版名称 = 借款单
    private String borrowTemplateIcon;
    /**
     * The setter accepts any string; to branch on it, compare with equals against the
     * RepaymentType constants below.
     */
    private String type;
    private String typeText;
    private long updateAt;
    private String updateBy;
    private String userId;

    public int getActivated() {
        return activated;
    }

    public String getAmount() {
        return amount;
    }

    public String getBorrowId() {
        return borrowId;
    }

    public String getBorrowOrderNo() {
        return borrowOrderNo;
    }

    public String getBorrowTemplateIcon() {
        return borrowTemplateIcon;
    }

    public String getBorrowTemplateName() {
        return borrowTemplateName;
    }

    public ReceivePaymentAccountInfo getCollectionAccountDTO() {
        return collectionAccountDTO;
    }

    public String getCollectionAccountId() {
        return collectionAccountId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public List<CostTypeTreeInfo> getCostTypeList() {
        return costTypeList;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreator() {
        return creator;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyRate() {
        return currencyRate;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getFileJson() {
        return fileJson;
    }

    /**
     * Returns null until setFileList has been called, so callers that iterate must check for null
     * first.
     */
    public List<String> getFileList() {
        return fileList;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the list exactly as stored, null when it was never set.
     */
    public List<OperateLogDTO> getOperateLogList() {
        return operateLogList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOriginalCurrencyAmount() {
        return originalCurrencyAmount;
    }

    public String getOriginalCurrencyOutstandingAmount() {
        return originalCurrencyOutstandingAmount;
    }

    public String getOutstandingAmount() {
        return outstandingAmount;
    }

    public String getProgramQrcode() {
        return programQrcode;
    }

    public String getRemark() {
        return remark;
    }

    public RepaymentAccountInfo getRepaymentAccountDTO() {
        return repaymentAccountDTO;
    }

    public String getRepaymentAccountId() {
        return repaymentAccountId;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTempalteIcon() {
        return tempalteIcon;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getType() {
        return type;
    }

    public String getTypeText() {
        return typeText;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUserId() {
        return userId;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBorrowId(String borrowId) {
        this.borrowId = borrowId;
    }

    public void setBorrowOrderNo(String borrowOrderNo) {
        this.borrowOrderNo = borrowOrderNo;
    }

    public void setBorrowTemplateIcon(String borrowTemplateIcon) {
        this.borrowTemplateIcon = borrowTemplateIcon;
    }

    public void setBorrowTemplateName(String borrowTemplateName) {
        this.borrowTemplateName = borrowTemplateName;
    }

    public void setCollectionAccountDTO(ReceivePaymentAccountInfo collectionAccountDTO) {
        this.collectionAccountDTO = collectionAccountDTO;
    }

    public void setCollectionAccountId(String collectionAccountId) {
        this.collectionAccountId = collectionAccountId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCostTypeList(List<CostTypeTreeInfo> costTypeList) {
        this.costTypeList = costTypeList;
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

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyRate(String currencyRate) {
        this.currencyRate = currencyRate;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setFileJson(String fileJson) {
        this.fileJson = fileJson;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOperateLogList(List<OperateLogDTO> operateLogList) {
        this.operateLogList = operateLogList;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOriginalCurrencyAmount(String originalCurrencyAmount) {
        this.originalCurrencyAmount = originalCurrencyAmount;
    }

    public void setOriginalCurrencyOutstandingAmount(String originalCurrencyOutstandingAmount) {
        this.originalCurrencyOutstandingAmount = originalCurrencyOutstandingAmount;
    }

    public void setOutstandingAmount(String outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public void setProgramQrcode(String programQrcode) {
        this.programQrcode = programQrcode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepaymentAccountDTO(RepaymentAccountInfo repaymentAccountDTO) {
        this.repaymentAccountDTO = repaymentAccountDTO;
    }

    public void setRepaymentAccountId(String repaymentAccountId) {
        this.repaymentAccountId = repaymentAccountId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTempalteIcon(String tempalteIcon) {
        this.tempalteIcon = tempalteIcon;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds the text by string concatenation: string fields are printed inside single quotes,
     * while numbers, lists and nested objects are printed bare through their own toString, and a
     * null string appears as 'null'.
     */
    @Override
    public String toString() {
        // For a fresh instance the output begins RepaymentDetailsInfo{activated=0, amount='null',
        // borrowId='null'; the four currency fields and costTypeList are not part of this text, so
        // a field added to the class appears here only if it is also added to this chain.
        return "RepaymentDetailsInfo{" +
                "activated=" + activated +
                ", amount='" + amount + '\'' +
                ", borrowId='" + borrowId + '\'' +
                ", borrowOrderNo='" + borrowOrderNo + '\'' +
                ", collectionAccountDTO=" + collectionAccountDTO +
                ", collectionAccountId='" + collectionAccountId + '\'' +
                ", companyId='" + companyId + '\'' +
                ", companyName='" + companyName + '\'' +
                ", createAt=" + createAt +
                ", createBy='" + createBy + '\'' +
                ", creator='" + creator + '\'' +
                ", departmentId='" + departmentId + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", fileJson='" + fileJson + '\'' +
                ", fileList=" + fileList +
                ", id='" + id + '\'' +
                ", operateLogList=" + operateLogList +
                ", orderNo='" + orderNo + '\'' +
                ", outstandingAmount='" + outstandingAmount + '\'' +
                ", programQrcode='" + programQrcode + '\'' +
                ", remark='" + remark + '\'' +
                ", repaymentAccountDTO=" + repaymentAccountDTO +
                ", repaymentAccountId='" + repaymentAccountId + '\'' +
                ", status='" + status + '\'' +
                ", statusText='" + statusText + '\'' +
                ", tempalteIcon='" + tempalteIcon + '\'' +
                ", templateName='" + templateName + '\'' +
                ", borrowTemplateName='" + borrowTemplateName + '\'' +
                ", borrowTemplateIcon='" + borrowTemplateIcon + '\'' +
                ", type='" + type + '\'' +
                ", typeText='" + typeText + '\'' +
                ", updateAt=" + updateAt +
                ", updateBy='" + updateBy + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }

    /**
     * A static nested class, so an instance needs no enclosing RepaymentDetailsInfo and can be
     * built or serialized on its own; its fields are public with no accessors, so any code can
     * read or overwrite them directly.
     */
    public static class OperateLogDTO implements Serializable{
        public int activated;
        public String approvalDirection;
        public String billId;
        public String bizId;
        public String bizType;
        public String changeContent;
        public String companyId;
        public String content;
        /**
         * Like the outer record's times, these longs read 0 until assigned.
         */
        public long createAt;
        public String createBy;
        public String fileJson;
        public List<String> fileList;
        public String id;
        public String imageUrl;
        /**
         * Each element is an OperateLogItemDTO, which is also Serializable, so a whole log entry
         * serializes as long as the list object placed here is serializable too.
         */
        public List<OperateLogItemDTO> itemDTOList;
        /**
         * newData and oldData are plain strings; nothing here checks their format or compares one
         * with the other.
         */
        public String newData;
        public String oldData;
        public String operateType;
        public String optUserId;
        public String optUserName;
        public String reason;
        public String title;
        public long updateAt;
        public String updateBy;
        public String userName;

        /**
         * Four public string fields forming one row inside a log entry; with no constructor taking
         * arguments, an instance is filled by assigning fields one at a time.
         */
        public static class  OperateLogItemDTO implements Serializable{
            public String changContent;
            public String content;
            public String data;
            public String joinType;
        }

    }

    /**
     * Fields declared in an interface are implicitly public, static and final, so these are
     * constants read as RepaymentType.cash and so on; compare them with equals, not ==, against
     * strings that came from outside the program.
     */
    public interface RepaymentType{
        String cash="CASH";//现金
        String write_off="WRITE_OFF";//核销
        String transfer="TRANSFER";//转账
    }
}
