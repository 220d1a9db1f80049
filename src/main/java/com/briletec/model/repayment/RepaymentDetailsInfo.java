/*
 * Carries one repayment document and what is shown about it: amounts, the linked borrow order,
 * company, department, files, status and type. It also holds the account paid from and the account
 * paid into as nested RepaymentAccountInfo and ReceivePaymentAccountInfo objects. An operation log
 * travels with it as a list of OperateLogDTO, and each entry may hold OperateLogItemDTO items, so
 * the whole record is one object graph. The nested classes declared here and both account classes
 * implement Serializable, so the graph can be written with Java serialization as a unit.
 * RepaymentType names three type strings.
 */
package com.briletec.model.repayment;

import java.io.Serializable;
import java.util.List;

public class RepaymentDetailsInfo implements Serializable {
    private int activated;
    /**
     * Amounts are kept as String, so any arithmetic needs explicit parsing by the caller, and a
     * malformed value fails there, not here.
     */
    private String amount;
    private String borrowId;
    private String borrowOrderNo;
    /**
     * Both the full collection account object and its id are held; this class does not keep them
     * in agreement, so setting one leaves the other unchanged.
     */
    private ReceivePaymentAccountInfo collectionAccountDTO;
    private String collectionAccountId;
    private String companyId;
    private String companyName;
    /**
     * createAt and updateAt stay 0 if never set.
     */
    private long createAt;
    private String createBy;
    private String creator;
    private String departmentId;
    private String departmentName;
    /**
     * fileJson and fileList are separate fields; nothing here derives one from the other.
     */
    private String fileJson;
    /**
     * Lists are stored and returned by reference without copying, so changes made through a
     * getter's result show up in this object; they may also be null.
     */
    private List<String> fileList;
    private String id;
    private List<OperateLogDTO> operateLogList;
    private String orderNo;
    private String outstandingAmount;
    private String programQrcode;
    private String remark;
    /**
     * Nested repayment account, with repaymentAccountId kept alongside it; the two are set
     * independently.
     */
    private RepaymentAccountInfo repaymentAccountDTO;
    private String repaymentAccountId;
    /**
     * status and statusText are held independently; nothing here maps one to the other.
     */
    private String status;
    private String statusText;
    private String tempalteIcon;
    private String templateName;
    /**
     * borrowTemplateName and borrowTemplateIcon are separate from templateName and tempalteIcon
     * and are set through their own setters.
     */
    private String borrowTemplateName;
    private String borrowTemplateIcon;
    /**
     * type is a String, not an enum, so any value can be set; RepaymentType lists three named
     * ones.
     */
    private String type;
    private String typeText;
    private long updateAt;
    private String updateBy;
    private String userId;

    /**
     * One entry of the operation log. All fields are public and there are no accessors, so callers
     * read and write them directly. As a static nested class it holds no reference to an enclosing
     * RepaymentDetailsInfo and can be built on its own.
     */
    public static class OperateLogDTO implements Serializable {
        public int activated;
        public String approvalDirection;
        public String billId;
        public String bizId;
        public String bizType;
        public String changeContent;
        public String companyId;
        public String content;
        /**
         * createAt and updateAt here are longs that default to 0 when absent.
         */
        public long createAt;
        public String createBy;
        public String fileJson;
        public List<String> fileList;
        public String id;
        public String imageUrl;
        /**
         * Each log entry can carry a list of item entries; the list may be null, since nothing
         * here initialises it.
         */
        public List<OperateLogItemDTO> itemDTOList;
        /**
         * newData and oldData are plain strings; this class does not compare or parse them.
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
         * Leaf of the log tree. It is also Serializable, which is needed because the enclosing
         * entry holds a list of these.
         */
        public static class OperateLogItemDTO implements Serializable {
            public String changContent;
            public String content;
            public String data;
            public String joinType;
        }
    }

    /**
     * Fields of an interface are implicitly public, static and final, so these are compile-time
     * String constants. Compare them with equals(), since a string read from elsewhere need not be
     * the same instance.
     */
    public static interface RepaymentType {
        public static final String cash = "CASH";
        public static final String transfer = "TRANSFER";
        public static final String write_off = "WRITE_OFF";
    }

    public int getActivated() {
        return this.activated;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getBorrowId() {
        return this.borrowId;
    }

    public String getBorrowOrderNo() {
        return this.borrowOrderNo;
    }

    public String getBorrowTemplateIcon() {
        return this.borrowTemplateIcon;
    }

    public String getBorrowTemplateName() {
        return this.borrowTemplateName;
    }

    public ReceivePaymentAccountInfo getCollectionAccountDTO() {
        return this.collectionAccountDTO;
    }

    public String getCollectionAccountId() {
        return this.collectionAccountId;
    }

    public String getCompanyId() {
        return this.companyId;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public long getCreateAt() {
        return this.createAt;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public String getCreator() {
        return this.creator;
    }

    public String getDepartmentId() {
        return this.departmentId;
    }

    public String getDepartmentName() {
        return this.departmentName;
    }

    public String getFileJson() {
        return this.fileJson;
    }

    public List<String> getFileList() {
        return this.fileList;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Returns the live list, which is null when none was set.
     */
    public List<OperateLogDTO> getOperateLogList() {
        return this.operateLogList;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getOutstandingAmount() {
        return this.outstandingAmount;
    }

    public String getProgramQrcode() {
        return this.programQrcode;
    }

    public String getRemark() {
        return this.remark;
    }

    public RepaymentAccountInfo getRepaymentAccountDTO() {
        return this.repaymentAccountDTO;
    }

    public String getRepaymentAccountId() {
        return this.repaymentAccountId;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStatusText() {
        return this.statusText;
    }

    public String getTempalteIcon() {
        return this.tempalteIcon;
    }

    public String getTemplateName() {
        return this.templateName;
    }

    public String getType() {
        return this.type;
    }

    public String getTypeText() {
        return this.typeText;
    }

    public long getUpdateAt() {
        return this.updateAt;
    }

    public String getUpdateBy() {
        return this.updateBy;
    }

    public String getUserId() {
        return this.userId;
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

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreator(String creator) {
        this.creator = creator;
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
     * Builds its text from every field, including the nested accounts' and log list's own toString
     * output. OperateLogDTO declares no toString, so each entry prints as its class name and hash
     * code.
     */
    public String toString() {
        return "RepaymentDetailsInfo{activated=" + activated + ", amount='" + amount + '\'' + ", borrowId='" + borrowId + '\'' + ", borrowOrderNo='" + borrowOrderNo + '\'' + ", collectionAccountDTO=" + collectionAccountDTO + ", collectionAccountId='" + collectionAccountId + '\'' + ", companyId='" + companyId + '\'' + ", companyName='" + companyName + '\'' + ", createAt=" + createAt + ", createBy='" + createBy + '\'' + ", creator='" + creator + '\'' + ", departmentId='" + departmentId + '\'' + ", departmentName='" + departmentName + '\'' + ", fileJson='" + fileJson + '\'' + ", fileList=" + fileList + ", id='" + id + '\'' + ", operateLogList=" + operateLogList + ", orderNo='" + orderNo + '\'' + ", outstandingAmount='" + outstandingAmount + '\'' + ", programQrcode='" + programQrcode + '\'' + ", remark='" + remark + '\'' + ", repaymentAccountDTO=" + repaymentAccountDTO + ", repaymentAccountId='" + repaymentAccountId + '\'' + ", status='" + status + '\'' + ", statusText='" + statusText + '\'' + ", tempalteIcon='" + tempalteIcon + '\'' + ", templateName='" + templateName + '\'' + ", borrowTemplateName='" + borrowTemplateName + '\'' + ", borrowTemplateIcon='" + borrowTemplateIcon + '\'' + ", type='" + type + '\'' + ", typeText='" + typeText + '\'' + ", updateAt=" + updateAt + ", updateBy='" + updateBy + '\'' + ", userId='" + userId + '\'' + '}';
    }
}
