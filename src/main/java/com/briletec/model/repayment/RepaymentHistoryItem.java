/*
 * Carries one entry of a repayment history: account name, amount, status, type, remark, the id of
 * a related document and audit fields. All state is private and is reached through paired getters
 * and setters with no checks. RepaymentStatus names three status strings.
 */
package com.briletec.model.repayment;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * changing fields changes it.
 */
public class RepaymentHistoryItem implements Serializable {
    private String accountName;
    private int activated;
    /**
     * Amount is kept as a String and is not parsed or validated here.
     */
    private String amount;
    /**
     * Stays 0 when never set.
     */
    private long createAt;
    private String createBy;
    /**
     * documentId is only stored; this class does not resolve it to another object.
     */
    private String documentId;
    private String id;
    private String remark;
    /**
     * status is free text; any value can be set, including ones outside RepaymentStatus.
     */
    private String status;
    private String statusText;
    private String type;
    private String typeText;
    private long updateAt;
    private String updateBy;

    /**
     * Interface fields are implicitly public static final, so these are String constants. Compare
     * them with equals(), not ==, against a status read at run time.
     */
    public interface RepaymentStatus {
        String ADOPT = "ADOPT";
        String AUDIT = "AUDIT";
        String REFUSE = "REFUSE";
    }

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

    public String getDocumentId() {
        return documentId;
    }

    public String getId() {
        return id;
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

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setId(String id) {
        this.id = id;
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
     * Prints every field; a null String field appears as null rather than throwing.
     */
    public String toString() {
        return "RepaymentHistoryItem{accountName='" + accountName + '\'' + ", activated=" + activated + ", amount='" + amount + '\'' + ", createAt=" + createAt + ", createBy='" + createBy + '\'' + ", documentId='" + documentId + '\'' + ", id='" + id + '\'' + ", remark='" + remark + '\'' + ", status='" + status + '\'' + ", statusText='" + statusText + '\'' + ", type='" + type + '\'' + ", typeText='" + typeText + '\'' + ", updateAt=" + updateAt + ", updateBy='" + updateBy + '\'' + '}';
    }
}
