/*
 * Describes one linked bill as Serializable data: amount and ids as strings, a check flag as an
 * int, and its cost lines as a list of AssocictionLinkedCostItem. Accessors store and return
 * values unchanged, and toString prints every field, including each cost line through that item's
 * own toString.
 */
package com.cydenix.base.model.cost;

import java.io.Serializable;
import java.util.List;

public class AssociationLinkedDetailsInfo implements Serializable {

    /**
     * Amount kept as text; no parsing, and no summing of the costList amounts, happens here.
     */
    private String amount;
    private String billId;
    private String billTemplateId;
    private String billTypeName;

    /**
     * A primitive int, so it reads 0 until setCheck is called; this class gives no meaning to any
     * of its values.
     */
    private int check;
    private String companyId;
    /**
     * Holds AssocictionLinkedCostItem entries; since those compare equal by itemId alone, contains
     * or remove on this list match any entry with the same itemId.
     */
    private List<AssocictionLinkedCostItem> costList;
    private String orderNo;
    private String remark;
    private String userId;
    private String userName;

    public String getAmount() {
        return amount;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillTemplateId() {
        return billTemplateId;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public int getCheck() {
        return check;
    }

    public String getCompanyId() {
        return companyId;
    }

    /**
     * Returns the same list that was set, so adding or removing items through it changes this
     * object's costList; it is null until set.
     */
    public List<AssocictionLinkedCostItem> getCostList() {
        return costList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillTemplateId(String billTemplateId) {
        this.billTemplateId = billTemplateId;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCostList(List<AssocictionLinkedCostItem> costList) {
        this.costList = costList;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    @Override
    public String toString() {
        return "AssociationLinkedDetailsInfo{" +
                "amount='" + amount + '\'' +
                ", billId='" + billId + '\'' +
                ", billTemplateId='" + billTemplateId + '\'' +
                ", billTypeName='" + billTypeName + '\'' +
                ", check=" + check +
                ", companyId='" + companyId + '\'' +
                ", costList=" + costList +
                ", orderNo='" + orderNo + '\'' +
                ", remark='" + remark + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }
}
