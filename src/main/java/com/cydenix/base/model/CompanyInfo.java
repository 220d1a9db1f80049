/*
 * Describes a company record: identity and names, contact and bank details, a tax code and
 * business licence, creation and update audit fields, approval state, and usage counters for check
 * and discern. Two flags, isEdit and isSelect, hold per-instance state alongside the data, and two
 * static strings hold the values COMPANY and USER. All fields are plain values stored and returned
 * without checks.
 */
package com.cydenix.base.model;

import java.io.Serializable;

public class CompanyInfo implements Serializable {

    private String address;
    private String approvalData;
    private String approvalStatus;
    /**
     * bank and bankAccount are separate free-text fields with no format check.
     */
    private String bank;
    private String bankAccount;
    private String businessLicense;
    /**
     * Each counter comes as a trio for both check and discern: an int count, a String balance and
     * an int total. The balance is text, so arithmetic on it needs parsing, and nothing here keeps
     * count, balance and total consistent.
     */
    private int checkCount;
    private String checkCountBalance;
    private int checkTotalCount;
    /**
     * createAt, updateAt and establishAt are kept as strings in the format they were given;
     * nothing parses or compares them here.
     */
    private String createAt;
    private String createBy;
    private int discernCount;
    private String discernCountBalance;
    private int discernTotalCount;
    private String establishAt;
    private String groupName;
    /**
     * groupCompanyId has a getter but no setter, so outside code cannot change it through a
     * method. It stays null unless something writes the field directly, for example by reflection.
     */
    private String groupCompanyId;
    private String id;
    private String industryId;
    /**
     * name and simpleName are independent; simpleName is not derived from name.
     */
    private String name;
    private String owner;
    private String phone;
    private String simpleName;
    private String taxCode;
    private String updateAt;
    private String updateBy;
    private String userId;
    /**
     * The accessors for isEdit are isEdit() and setEdit(), so bean-style tools see a property
     * named edit while the field itself is named isEdit. The same split holds for isSelect and
     * select.
     */
    private boolean isEdit;
    private boolean isSelect;
    /**
     * These two are static and not final, so every instance shares them and any reassignment is
     * seen by all readers. No field of this class is compared with them here.
     */
    public static String TYPE_COMPANY = "COMPANY";
    public static String TYPE_ME_COMPANY = "USER";

    public String getAddress() {
        return address;
    }

    public String getApprovalData() {
        return approvalData;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public String getCheckCountBalance() {
        return checkCountBalance;
    }

    public int getCheckTotalCount() {
        return checkTotalCount;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public int getDiscernCount() {
        return discernCount;
    }

    public String getDiscernCountBalance() {
        return discernCountBalance;
    }

    public int getDiscernTotalCount() {
        return discernTotalCount;
    }

    public String getEstablishAt() {
        return establishAt;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public String getIndustryId() {
        return industryId;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public String getPhone() {
        return phone;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApprovalData(String approvalData) {
        this.approvalData = approvalData;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public void setCheckCountBalance(String checkCountBalance) {
        this.checkCountBalance = checkCountBalance;
    }

    public void setCheckTotalCount(int checkTotalCount) {
        this.checkTotalCount = checkTotalCount;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setDiscernCount(int discernCount) {
        this.discernCount = discernCount;
    }

    public void setDiscernCountBalance(String discernCountBalance) {
        this.discernCountBalance = discernCountBalance;
    }

    public void setDiscernTotalCount(int discernTotalCount) {
        this.discernTotalCount = discernTotalCount;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setEstablishAt(String establishAt) {
        this.establishAt = establishAt;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupCompanyId() {
        return groupCompanyId;
    }
}
