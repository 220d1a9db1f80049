/*
 * Describes one entry in a repayment's history as a mutable JavaBean: private fields with getters
 * and setters that store and return values unchanged, amounts, rate and currency kept as strings,
 * and timestamps as long values that read 0 when unset. The RepaymentStatus constants list string
 * codes to test the status field against. toString renders every field for logging. The class is
 * Serializable with no declared serialVersionUID, so changing its fields changes the computed one
 * and breaks reading earlier serialized copies.
 */
package com.cydenix.base.model.repayment;

import java.io.Serializable;

/**
 * 还款历史，点击行项目查看历史
 */
public class RepaymentHistoryItem  implements Serializable{
    /**
     * Only a display name is kept for the account here; no account id or account object sits
     * beside it.
     */
    private String accountName;
    private int activated;
    /**
     * Stored as text, so callers must parse it before adding or comparing sums; string equality is
     * not numeric equality.
     */
    private String amount;
    private long createAt;
    private String createBy;
    /**
     * Refers to a document by id alone; nothing in this class loads or checks that document.
     */
    private String documentId;
    private String id;
    private String remark;
    /**
     * setStatus takes any string, so a value outside RepaymentStatus is stored as is.
     */
    private String status;
    private String statusText;
    private String type;
    private String typeText;
    private long updateAt;
    private String updateBy;
    /**
     * The code, rate and original amount are independent strings; no code here converts amount
     * using the rate or checks that the three agree.
     */
    private String currencyCode;
    private String currencyRate;
    private String originalCurrencyAmount;


    public String getAccountName() {
        return accountName;
    }

    public int getActivated() {
        return activated;
    }

    public String getAmount() {
        return amount;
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

    public String getCurrencyRate() {
        return currencyRate;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getId() {
        return id;
    }

    public String getOriginalCurrencyAmount() {
        return originalCurrencyAmount;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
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

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public void setCurrencyRate(String currencyRate) {
        this.currencyRate = currencyRate;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginalCurrencyAmount(String originalCurrencyAmount) {
        this.originalCurrencyAmount = originalCurrencyAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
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

    /**
     * Lists all seventeen fields in declaration order, strings in single quotes and numbers bare,
     * so a fresh instance prints RepaymentHistoryItem{accountName='null', activated=0,
     * amount='null', createAt=0, and so on to originalCurrencyAmount='null'}.
     */
    @Override
    public String toString() {
        return "RepaymentHistoryItem{" +
                "accountName='" + accountName + '\'' +
                ", activated=" + activated +
                ", amount='" + amount + '\'' +
                ", createAt=" + createAt +
                ", createBy='" + createBy + '\'' +
                ", documentId='" + documentId + '\'' +
                ", id='" + id + '\'' +
                ", remark='" + remark + '\'' +
                ", status='" + status + '\'' +
                ", statusText='" + statusText + '\'' +
                ", type='" + type + '\'' +
                ", typeText='" + typeText + '\'' +
                ", updateAt=" + updateAt +
                ", updateBy='" + updateBy + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", currencyRate='" + currencyRate + '\'' +
                ", originalCurrencyAmount='" + originalCurrencyAmount + '\'' +
                '}';
    }

    /**
     * Implicitly public static final string constants; compare the status field to them with
     * equals, since strings read from outside are not guaranteed to be the same objects.
     */
    public interface RepaymentStatus{
        String ADOPT="ADOPT";//已核准

        String AUDIT="AUDIT";//审核中

        String REFUSE="REFUSE";//已拒绝
    }
}
