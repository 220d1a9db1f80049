/*
 * Serializable record of one purchase entry on a bill, holding quantity, price and amount beside
 * cost-type ids, a brand, a name and audit fields. Each field has one getter and one setter that
 * copy the value in or out with no check, so callers supply whatever consistency they need.
 * Amount, price and number are kept apart: no method computes one from the others, and setPrice
 * leaves amount as it was. A fresh instance reads as null strings and zero ints. With no
 * serialVersionUID declared, Java derives one from the fields, so changing them alters it.
 */
package com.briletec.model.documents;

import java.io.Serializable;

/**
 * 采购记录表
 */
public class BillPurchaseItemsBean implements Serializable {
    private int activated;
    /**
     * amount, number and price are separate ints. For example, setting price 300 and number 2
     * leaves amount at 0 until setAmount is called.
     */
    private int amount;
    private String billId;
    private String brand;
    private String companyId;
    /**
     * costTypePid and costTypeSubid are two independent strings. expenseTypeName is set on its own
     * rather than looked up from either id.
     */
    private String costTypePid;
    private String costTypeSubid;
    private int createAt;
    private String createBy;
    /**
     * customData is opaque text here; no method parses or checks it.
     */
    private String customData;
    private String expenseTypeName;
    private String id;
    private String name;
    private int number;
    private int price;
    private int updateAt;
    private String updateBy;
    private String userId;

    public int getActivated() {
        return activated;
    }

    public int getAmount() {
        return amount;
    }

    public String getBillId() {
        return billId;
    }

    public String getBrand() {
        return brand;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCostTypePid() {
        return costTypePid;
    }

    public String getCostTypeSubid() {
        return costTypeSubid;
    }

    public int getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCustomData() {
        return customData;
    }

    public String getExpenseTypeName() {
        return expenseTypeName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public int getPrice() {
        return price;
    }

    public int getUpdateAt() {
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

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCostTypePid(String costTypePid) {
        this.costTypePid = costTypePid;
    }

    public void setCostTypeSubid(String costTypeSubid) {
        this.costTypeSubid = costTypeSubid;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setExpenseTypeName(String expenseTypeName) {
        this.expenseTypeName = expenseTypeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setUpdateAt(int updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds one debug line naming all eighteen fields in declaration order. Strings are quoted,
     * so a missing brand shows as brand='null', and ints are printed bare.
     */
    @Override
    public String toString() {
        return "BillPurchaseItemsBean{" +
                "activated=" + activated +
                ", amount=" + amount +
                ", billId='" + billId + '\'' +
                ", brand='" + brand + '\'' +
                ", companyId='" + companyId + '\'' +
                ", costTypePid='" + costTypePid + '\'' +
                ", costTypeSubid='" + costTypeSubid + '\'' +
                ", createAt=" + createAt +
                ", createBy='" + createBy + '\'' +
                ", customData='" + customData + '\'' +
                ", expenseTypeName='" + expenseTypeName + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", number=" + number +
                ", price=" + price +
                ", updateAt=" + updateAt +
                ", updateBy='" + updateBy + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
