/*
 * Holds one purchase line of a bill: item name and brand, cost type ids and name, whole-number
 * price, count and amount, plus bill, company, user and audit fields. The class only stores and
 * returns values; getters and setters pair one to one, and toString lists every field for logging.
 * No value is derived from another, so keeping price, number and amount in step is the caller's
 * job.
 */
package com.cydenix.base.model.documents;

import java.io.Serializable;

public class BillPurchaseItemsBean implements Serializable{

    private int activated;
    /**
     * Not computed from price and number; with price 5 and number 3, amount stays whatever
     * setAmount stored (0 if never called), not 15.
     */
    private int amount;
    private String billId;
    private String brand;
    private String companyId;
    /**
     * costTypePid and costTypeSubid are stored as given; nothing checks that the second belongs to
     * the first.
     */
    private String costTypePid;
    private String costTypeSubid;
    /**
     * int timestamps, like updateAt, cannot exceed 2147483647.
     */
    private int createAt;
    private String createBy;
    private String customData;
    /**
     * Text name kept separately from the cost type ids, so it is not refreshed when they change.
     */
    private String expenseTypeName;
    private String id;
    private String name;
    private int number;
    /**
     * An int, so fractional prices cannot be held, and price times number overflows int past
     * 2147483647 if a caller multiplies them without widening to long.
     */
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

    @Override
    public String toString() {
        // Prints every field: strings in single quotes (null as 'null'), ints bare.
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
