/*
 * Plain mutable data holder with a private field, a getter and a setter for each value it carries,
 * and no logic of its own. Every setter stores its argument exactly as given, including null, and
 * every getter returns the stored value or reference. No field is read to compute another, so
 * related values such as the currency code, name and rate are never checked against each other.
 * There is no toString override, so printing an instance gives Object's default identity form.
 */
package com.cydenix.base.model.documents;

import com.cydenix.base.model.cost.CostTypeTreeInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no custom serialization hooks. Java serialization of an instance therefore
 * also needs the objects held in costTypeList to be serializable.
 */
public class BillDetailItemDTO implements Serializable {
    private int activated;
    /**
     * Amounts and the rate are held as Strings and are never parsed. Any text is kept as is, such
     * as "12.50", "abc", "" or null, so numeric checks and arithmetic are left to the caller.
     */
    private String amount;
    private String billId;
    private String companyId;
    /**
     * Left null until setCostTypeList is called. The list itself is stored, not a copy.
     */
    private List<CostTypeTreeInfo> costTypeList;
    private String costTypePid;
    private String costTypeSubid;
    /**
     * A boolean getter named isCostcontrolCount pairs with setCostcontrolCount, so JavaBeans
     * introspection exposes this as the property "costcontrolCount". The default is false.
     */
    private boolean costcontrolCount;
    /**
     * Primitive long, so an instance that was never set reads 0 rather than null.
     */
    private long createAt;
    private String createBy;
    private String currencyCode;
    private String currencyName;
    private String currencyRate;
    private String expenseTypeName;
    private String id;
    private String originalCurrencyAmount;
    private String remark;
    private long updateAt;
    private String updateBy;

    public int getActivated() {
        return this.activated;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getBillId() {
        return this.billId;
    }

    public String getCompanyId() {
        return this.companyId;
    }

    public List<CostTypeTreeInfo> getCostTypeList() {
        return this.costTypeList;
    }

    public String getCostTypePid() {
        return this.costTypePid;
    }

    public String getCostTypeSubid() {
        return this.costTypeSubid;
    }

    public long getCreateAt() {
        return this.createAt;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public String getCurrencyName() {
        return this.currencyName;
    }

    public String getCurrencyRate() {
        return this.currencyRate;
    }

    public String getExpenseTypeName() {
        return this.expenseTypeName;
    }

    public String getId() {
        return this.id;
    }

    public String getOriginalCurrencyAmount() {
        return this.originalCurrencyAmount;
    }

    public String getRemark() {
        return this.remark;
    }

    public long getUpdateAt() {
        return this.updateAt;
    }

    public String getUpdateBy() {
        return this.updateBy;
    }

    public boolean isCostcontrolCount() {
        return this.costcontrolCount;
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

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Keeps the caller's list reference. Later changes to that list show up through
     * getCostTypeList, and passing null clears the value.
     */
    public void setCostTypeList(List<CostTypeTreeInfo> costTypeList) {
        this.costTypeList = costTypeList;
    }

    public void setCostTypePid(String costTypePid) {
        this.costTypePid = costTypePid;
    }

    public void setCostTypeSubid(String costTypeSubid) {
        this.costTypeSubid = costTypeSubid;
    }

    public void setCostcontrolCount(boolean costcontrolCount) {
        this.costcontrolCount = costcontrolCount;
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

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setCurrencyRate(String currencyRate) {
        this.currencyRate = currencyRate;
    }

    public void setExpenseTypeName(String expenseTypeName) {
        this.expenseTypeName = expenseTypeName;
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

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }
}
