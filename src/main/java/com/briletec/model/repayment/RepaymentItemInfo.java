/*
 * Holds one entry of a repayment list as a plain mutable bean. Every field is private and is
 * reached only through a matching getter and setter that read or write it directly, with no
 * checks, conversions or copies. Money values are kept as strings and times as long numbers, so
 * any arithmetic or date formatting happens in the caller. Two nested account objects sit beside
 * their own id strings, and toString builds a one-line text form for logging.
 */
package com.briletec.model.repayment;

import java.io.Serializable;
import java.util.List;

/**
 * 还款列表项
 */
public class RepaymentItemInfo implements Serializable {

    /**
     * Stored and returned as given. A new instance holds 0 here, and 0, false or null in every
     * other field, until a setter runs.
     */
    private int activated;
    /**
     * Amounts such as this, outstandingAmount, repaidAmount and repaymentAmount are strings, so
     * nothing here checks that they parse as numbers. A caller that sums or compares them must
     * parse them first; compared as text, "10" sorts before "9".
     */
    private String amount;
    /**
     * Time fields such as this, loanAt, repaymentAt and updateAt are plain longs. The unit is not
     * fixed by this class, and 0 means either that the setter never ran or that it was given 0.
     */
    private long createAt;
    private String createBy;
    /**
     * A plain boolean cannot tell an unset value from false; both read as false.
     */
    private boolean hasRepaymentRecord;
    private String id;              //id
    private long loanAt;            //放款日
    private String orderNo;         //交易单号
    private String outstandingAmount;//未还款
    private String reason;
    private long refuseNum;
    private String repaidAmount;
    private String repaymentAmount;
    private long repaymentAt;
    private boolean repaymentCompleted;
    private long repaymentNum;
    private String repaymentOrderId;
    private String status;          //状态
    private String statusText;      //状态文本
    private String templateIcon;    //模板图标
    private String templateName;    //模板名称
    private long updateAt;
    private String updateBy;
    private String userId;
    private String userName;
    /**
     * Each account is kept twice, as a nested object and as an id string. Each setter writes only
     * its own field, so changing one leaves the other as it was.
     */
    private ReceivePaymentAccountInfo collectionAccountDTO;
    private String collectionAccountId;
    private RepaymentAccountInfo repaymentAccountDTO;
    private String repaymentAccountId;
    /**
     * Java serialization of this object also writes this list and the two account objects. Their
     * runtime classes must be serializable as well, or writing fails with
     * NotSerializableException.
     */
    private List<String> fileList;

    public int getActivated() {
        return activated;
    }

    public String getAmount() {
        return amount;
    }

    public ReceivePaymentAccountInfo getCollectionAccountDTO() {
        return collectionAccountDTO;
    }

    public String getCollectionAccountId() {
        return collectionAccountId;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    /**
     * Returns the list held in the field itself, so a caller that adds or removes entries changes
     * this object. It is null if setFileList was never called.
     */
    public List<String> getFileList() {
        return fileList;
    }

    public String getId() {
        return id;
    }

    public long getLoanAt() {
        return loanAt;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOutstandingAmount() {
        return outstandingAmount;
    }

    public String getReason() {
        return reason;
    }

    public long getRefuseNum() {
        return refuseNum;
    }

    public String getRepaidAmount() {
        return repaidAmount;
    }

    public RepaymentAccountInfo getRepaymentAccountDTO() {
        return repaymentAccountDTO;
    }

    public String getRepaymentAccountId() {
        return repaymentAccountId;
    }

    public String getRepaymentAmount() {
        return repaymentAmount;
    }

    public long getRepaymentAt() {
        return repaymentAt;
    }

    public long getRepaymentNum() {
        return repaymentNum;
    }

    public String getRepaymentOrderId() {
        return repaymentOrderId;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTemplateIcon() {
        return templateIcon;
    }

    public String getTemplateName() {
        return templateName;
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

    public String getUserName() {
        return userName;
    }

    /**
     * The is-prefix on a boolean getter is the JavaBeans form, so bean introspection reads this as
     * a property named hasRepaymentRecord.
     */
    public boolean isHasRepaymentRecord() {
        return hasRepaymentRecord;
    }

    public boolean isRepaymentCompleted() {
        return repaymentCompleted;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCollectionAccountDTO(ReceivePaymentAccountInfo collectionAccountDTO) {
        this.collectionAccountDTO = collectionAccountDTO;
    }

    public void setCollectionAccountId(String collectionAccountId) {
        this.collectionAccountId = collectionAccountId;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    public void setHasRepaymentRecord(boolean hasRepaymentRecord) {
        this.hasRepaymentRecord = hasRepaymentRecord;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoanAt(long loanAt) {
        this.loanAt = loanAt;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOutstandingAmount(String outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefuseNum(long refuseNum) {
        this.refuseNum = refuseNum;
    }

    public void setRepaidAmount(String repaidAmount) {
        this.repaidAmount = repaidAmount;
    }

    public void setRepaymentAccountDTO(RepaymentAccountInfo repaymentAccountDTO) {
        this.repaymentAccountDTO = repaymentAccountDTO;
    }

    public void setRepaymentAccountId(String repaymentAccountId) {
        this.repaymentAccountId = repaymentAccountId;
    }

    public void setRepaymentAmount(String repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public void setRepaymentAt(long repaymentAt) {
        this.repaymentAt = repaymentAt;
    }

    public void setRepaymentCompleted(boolean repaymentCompleted) {
        this.repaymentCompleted = repaymentCompleted;
    }

    public void setRepaymentNum(long repaymentNum) {
        this.repaymentNum = repaymentNum;
    }

    public void setRepaymentOrderId(String repaymentOrderId) {
        this.repaymentOrderId = repaymentOrderId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTemplateIcon(String templateIcon) {
        this.templateIcon = templateIcon;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while numbers, booleans, the account objects
        // and the list are not. Concatenation prints null fields as the word null and prints the
        // account objects through their own toString.
        return "RepaymentItemInfo{" +
                "activated=" + activated +
                ", amount='" + amount + '\'' +
                ", createAt=" + createAt +
                ", createBy='" + createBy + '\'' +
                ", hasRepaymentRecord=" + hasRepaymentRecord +
                ", id='" + id + '\'' +
                ", loanAt=" + loanAt +
                ", orderNo='" + orderNo + '\'' +
                ", outstandingAmount='" + outstandingAmount + '\'' +
                ", reason='" + reason + '\'' +
                ", refuseNum=" + refuseNum +
                ", repaidAmount='" + repaidAmount + '\'' +
                ", repaymentAmount='" + repaymentAmount + '\'' +
                ", repaymentAt=" + repaymentAt +
                ", repaymentCompleted=" + repaymentCompleted +
                ", repaymentNum=" + repaymentNum +
                ", status='" + status + '\'' +
                ", statusText='" + statusText + '\'' +
                ", templateIcon='" + templateIcon + '\'' +
                ", templateName='" + templateName + '\'' +
                ", updateAt=" + updateAt +
                ", updateBy='" + updateBy + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", collectionAccountDTO=" + collectionAccountDTO +
                ", collectionAccountId='" + collectionAccountId + '\'' +
                ", repaymentAccountDTO=" + repaymentAccountDTO +
                ", repaymentAccountId='" + repaymentAccountId + '\'' +
                ", fileList=" + fileList +
                '}';
    }
}
