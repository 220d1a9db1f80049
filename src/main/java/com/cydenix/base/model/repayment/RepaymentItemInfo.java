/*
 * Holds one repayment row as a mutable JavaBean whose private fields are set and read through
 * accessors that store and return values unchanged, with no validation. Most money values come in
 * pairs, one plain and one prefixed originalCurrency, all as strings, next to a currency code, its
 * name and a rate string; nothing here converts between them or checks that they agree. Counters
 * and timestamps are long values and the two flags are booleans, reading 0 or false until set.
 * Account details are held both as nested objects and as ids, and toString prints every field. The
 * class is Serializable with no declared serialVersionUID, so field changes alter the computed
 * one.
 */
package com.cydenix.base.model.repayment;

import java.io.Serializable;
import java.util.List;

/** 还款者页面
 */
public class RepaymentItemInfo  implements Serializable{
    /**
     * An int rather than a boolean, so any number can be stored; it reads 0 when never set.
     */
    private int activated;
    /**
     * Paired with originalCurrencyAmount; the two are stored independently, so setting one leaves
     * the other unchanged.
     */
    private String amount;
    /**
     * 单据金额(原始币种)
     */
    private String originalCurrencyAmount;

    private long createAt;
    private String createBy;
    /**
     * Read through isHasRepaymentRecord, the JavaBeans form for a boolean getter, so bean tools
     * see the property as hasRepaymentRecord; it is false until set.
     */
    private boolean hasRepaymentRecord;
    private String id;//还款人id (对应填写还款详情接口的repaymentOrderId的值)
    private String repaymentOrderId;//还款/核销createBy人id
    /**
     * A long time value that reads 0 when unset, so 0 cannot be told apart from a missing value.
     */
    private long loanAt;
    private String orderNo;
    /**
     * Kept as text beside originalCurrencyOutstandingAmount; nothing here parses it or keeps the
     * pair in step.
     */
    private String outstandingAmount;
    /**
     * 单据待还款金额(原始币种)
     */
    private String originalCurrencyOutstandingAmount;

    private String reason;
    /**
     * A long count that starts at 0; nothing in this class increments it, so it changes only
     * through setRefuseNum.
     */
    private long refuseNum;
    /**
     * The class does not relate repaidAmount, outstandingAmount and amount to each other; any sum
     * or difference must be parsed from the strings and computed by the caller.
     */
    private String repaidAmount;
    /**
     * 单据已还款金额(原始币种)
     */
    private String originalCurrencyRepaidAmount;

    /**
     * Paired with originalCurrencyRepaymentAmount; both are strings set separately.
     */
    private String repaymentAmount;
    /**
     *  单据还款金额(原始币种)
     */
    private String originalCurrencyRepaymentAmount;
    private long repaymentAt;
    /**
     * Read through isRepaymentCompleted; it defaults to false and is not derived from the amount
     * fields, so it holds whatever was last set.
     */
    private boolean repaymentCompleted;
    /**
     * Like refuseNum, a long count that starts at 0 and changes only through its setter.
     */
    private long repaymentNum;
    private String status;
    private String statusText;
    private String templateIcon;
    private String templateName;
    private long updateAt;
    private String updateBy;
    private String userId;
    private String userName;
    /**
     * The account object and collectionAccountId are stored side by side; neither setter updates
     * the other, so callers must keep them matching.
     */
    private ReceivePaymentAccountInfo collectionAccountDTO;
    private String collectionAccountId;

    /**
     * Same arrangement as the collection account: object and repaymentAccountId are independent
     * fields.
     */
    private RepaymentAccountInfo repaymentAccountDTO;
    private String repaymentAccountId;
    /**
     * The setter keeps the caller's list reference and the getter returns that same reference, so
     * changes through either are shared; it is null until set.
     */
    private List<String> fileList;

    /**
     * 币种
     */
    private String currencyCode;
    /**
     *  兑人民币汇率
     */
    private String currencyRate;
    /**
     * 币种名称
     */
    private String currencyCodeName;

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

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyCodeName() {
        return currencyCodeName;
    }

    public String getCurrencyRate() {
        return currencyRate;
    }

    /**
     * Returns null when no list was ever set, so callers that iterate must check for null first.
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

    public String getOriginalCurrencyAmount() {
        return originalCurrencyAmount;
    }

    public String getOriginalCurrencyOutstandingAmount() {
        return originalCurrencyOutstandingAmount;
    }

    public String getOriginalCurrencyRepaidAmount() {
        return originalCurrencyRepaidAmount;
    }

    public String getOriginalCurrencyRepaymentAmount() {
        return originalCurrencyRepaymentAmount;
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
     * The is prefix comes from the boolean type; renaming the field to drop has would also change
     * this accessor name for callers.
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

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyCodeName(String currencyCodeName) {
        this.currencyCodeName = currencyCodeName;
    }

    public void setCurrencyRate(String currencyRate) {
        this.currencyRate = currencyRate;
    }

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

    public void setOriginalCurrencyAmount(String originalCurrencyAmount) {
        this.originalCurrencyAmount = originalCurrencyAmount;
    }

    public void setOriginalCurrencyOutstandingAmount(String originalCurrencyOutstandingAmount) {
        this.originalCurrencyOutstandingAmount = originalCurrencyOutstandingAmount;
    }

    public void setOriginalCurrencyRepaidAmount(String originalCurrencyRepaidAmount) {
        this.originalCurrencyRepaidAmount = originalCurrencyRepaidAmount;
    }

    public void setOriginalCurrencyRepaymentAmount(String originalCurrencyRepaymentAmount) {
        this.originalCurrencyRepaymentAmount = originalCurrencyRepaymentAmount;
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

    /**
     * Prints every declared field, each string inside single quotes and numbers, booleans, lists
     * and nested objects bare, so a fresh instance starts RepaymentItemInfo{activated=0,
     * amount='null', originalCurrencyAmount='null', createAt=0 and shows hasRepaymentRecord=false.
     */
    @Override
    public String toString() {
        // Nested account objects are printed through their own toString, so their text depends on
        // those classes; a null reference prints as null without quotes.
        return "RepaymentItemInfo{" +
                "activated=" + activated +
                ", amount='" + amount + '\'' +
                ", originalCurrencyAmount='" + originalCurrencyAmount + '\'' +
                ", createAt=" + createAt +
                ", createBy='" + createBy + '\'' +
                ", hasRepaymentRecord=" + hasRepaymentRecord +
                ", id='" + id + '\'' +
                ", repaymentOrderId='" + repaymentOrderId + '\'' +
                ", loanAt=" + loanAt +
                ", orderNo='" + orderNo + '\'' +
                ", outstandingAmount='" + outstandingAmount + '\'' +
                ", originalCurrencyOutstandingAmount='" + originalCurrencyOutstandingAmount + '\'' +
                ", reason='" + reason + '\'' +
                ", refuseNum=" + refuseNum +
                ", repaidAmount='" + repaidAmount + '\'' +
                ", originalCurrencyRepaidAmount='" + originalCurrencyRepaidAmount + '\'' +
                ", repaymentAmount='" + repaymentAmount + '\'' +
                ", originalCurrencyRepaymentAmount='" + originalCurrencyRepaymentAmount + '\'' +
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
                ", currencyCode='" + currencyCode + '\'' +
                ", currencyRate='" + currencyRate + '\'' +
                ", currencyCodeName='" + currencyCodeName + '\'' +
                '}';
    }
}
