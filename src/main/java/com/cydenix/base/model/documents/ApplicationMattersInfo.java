/*
 * Serializable holder for a bill's application-matters summary. It carries a total amount, plus
 * done, in-progress and undone amounts that each pair with a colour string, along with one bill
 * detail and a list of bill details. Every member is a plain getter or setter with no checks or
 * conversion, so values come back exactly as stored. The nested detail type is the per-item record
 * used by both the single bill and the list.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;
import java.util.List;

/**
 * Instances serialize as a whole, so every field must be serializable too; for billList that holds
 * only if the list object assigned to it is itself serializable.
 */
public class ApplicationMattersInfo implements Serializable {
    /**
     * Amounts are kept as text, so no rounding or arithmetic happens here, and a null stays null
     * through the getter.
     */
    private String amount;
    private BillApplicationMattersDetailDTO bill;
    private String billId;
    private List<BillApplicationMattersDetailDTO> billList;
    private String doingAmount;
    /**
     * Each ...Color string goes with the amount field before it, but nothing here ties them
     * together, so setting one leaves the other unchanged.
     */
    private String doingAmountColor;
    private String doneAmount;
    private String doneAmountColor;
    /**
     * Primitive flag that is false until set, and it is read through isReleaseType rather than a
     * get-prefixed getter.
     */
    private boolean releaseType;
    private String undoneAmount;
    private String undoneAmountColor;


    public String getAmount() {
        return amount;
    }

    public BillApplicationMattersDetailDTO getBill() {
        return bill;
    }

    public String getBillId() {
        return billId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<BillApplicationMattersDetailDTO> getBillList() {
        return billList;
    }

    public String getDoingAmount() {
        return doingAmount;
    }

    public String getDoingAmountColor() {
        return doingAmountColor;
    }

    public String getDoneAmount() {
        return doneAmount;
    }

    public String getDoneAmountColor() {
        return doneAmountColor;
    }

    public String getUndoneAmount() {
        return undoneAmount;
    }

    public String getUndoneAmountColor() {
        return undoneAmountColor;
    }

    public boolean isReleaseType() {
        return releaseType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBill(BillApplicationMattersDetailDTO bill) {
        this.bill = bill;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list by the caller change what
     * getBillList returns.
     */
    public void setBillList(List<BillApplicationMattersDetailDTO> billList) {
        this.billList = billList;
    }

    public void setDoingAmount(String doingAmount) {
        this.doingAmount = doingAmount;
    }

    public void setDoingAmountColor(String doingAmountColor) {
        this.doingAmountColor = doingAmountColor;
    }

    public void setDoneAmount(String doneAmount) {
        this.doneAmount = doneAmount;
    }

    public void setDoneAmountColor(String doneAmountColor) {
        this.doneAmountColor = doneAmountColor;
    }

    public void setReleaseType(boolean releaseType) {
        this.releaseType = releaseType;
    }

    public void setUndoneAmount(String undoneAmount) {
        this.undoneAmount = undoneAmount;
    }

    public void setUndoneAmountColor(String undoneAmountColor) {
        this.undoneAmountColor = undoneAmountColor;
    }

    /**
     * Static nested, so a detail holds no reference to an enclosing ApplicationMattersInfo and can
     * be built, placed in billList or serialized on its own.
     */
    public static class BillApplicationMattersDetailDTO  implements Serializable{
        /**
         * Held as an int, not a boolean; no range check is made, and an unset value reads as 0.
         */
        private int activated;//是否有效
        private String amount;//申请金额
        private String billId;
        private String billType;
        private String billTypeName;
        /**
         * Timestamps are primitive longs, so an unset createAt or updateAt reads as 0 rather than
         * null.
         */
        private long createAt;
        private String createBy;
        private String id;
        private String orderNo;
        private String reason;
        private String remark;
        private String status;
        private String statusName;//状态名
        private long updateAt;
        private String updateBy;

        public int getActivated() {
            return activated;
        }

        public String getAmount() {
            return amount;
        }

        public String getBillId() {
            return billId;
        }

        public String getBillType() {
            return billType;
        }

        public String getBillTypeName() {
            return billTypeName;
        }

        public long getCreateAt() {
            return createAt;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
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

        public String getStatusName() {
            return statusName;
        }

        public long getUpdateAt() {
            return updateAt;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setActivated(int activated) {
            this.activated = activated;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public void setBillTypeName(String billTypeName) {
            this.billTypeName = billTypeName;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setUpdateAt(long updateAt) {
            this.updateAt = updateAt;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }
    }
}
