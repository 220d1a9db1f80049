/*
 * Carries one repayment account record: the account number, owner name, opening bank and branch,
 * card type, a default flag and a nested logo object. account() formats the stored number for
 * display, and the other members are plain getters and setters over private fields. Instances are
 * Serializable and are embedded in RepaymentDetailsInfo as its repayment account.
 */
package com.briletec.model.repayment;

import com.blankj.utilcode.utils.StringUtils;
import com.briletec.model.bank.BankAccountLogoInfo;

import java.io.Serializable;

public class RepaymentAccountInfo implements Serializable {
    /**
     * Raw account number; account() reads this field, while getAccount() returns it unformatted.
     */
    private String account;
    private int activated;
    /**
     * Must itself be serializable for an instance to serialize without a NotSerializableException.
     */
    private BankAccountLogoInfo bankAccountLogoDTO;
    private String bankCode;
    private String cardType;
    private String companyId;
    /**
     * Timestamps are kept as long and are 0 until set.
     */
    private long createAt;
    private String createBy;
    private String id;
    /**
     * The field is named isDefault but is exposed through isDefault() and setDefault(), so
     * bean-style tools derive the property name default, not isDefault.
     */
    private boolean isDefault;
    private String name;
    private String openBank;
    private String subOpenBank;
    private String type;
    private long updateAt;
    private String updateBy;
    private String userId;

    /**
     * Uses the same grouping as ReceivePaymentAccountInfo.account(): a space goes before
     * characters 0, 4, 8 and so on, so "12345678" becomes " 1234 5678". A null or empty account
     * returns "" instead of throwing.
     */
    public String account() {
        if (StringUtils.isEmpty(this.account)) {
            return "";
        }
        // Works per char, so a character outside the Basic Multilingual Plane counts as two
        // positions and can be split across a group boundary.
        char[] cs = this.account.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cs.length; i++) {
            if (i % 4 == 0) {
                sb.append(" ");
            }
            sb.append(cs[i]);
        }
        return sb.toString();
    }

    public String getAccount() {
        return this.account;
    }

    public int getActivated() {
        return this.activated;
    }

    public BankAccountLogoInfo getBankAccountLogoDTO() {
        return this.bankAccountLogoDTO;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public String getCardType() {
        return this.cardType;
    }

    public String getCompanyId() {
        return this.companyId;
    }

    public long getCreateAt() {
        return this.createAt;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getOpenBank() {
        return this.openBank;
    }

    public String getSubOpenBank() {
        return this.subOpenBank;
    }

    public String getType() {
        return this.type;
    }

    public long getUpdateAt() {
        return this.updateAt;
    }

    public String getUpdateBy() {
        return this.updateBy;
    }

    public String getUserId() {
        return this.userId;
    }

    public boolean isDefault() {
        return this.isDefault;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setBankAccountLogoDTO(BankAccountLogoInfo bankAccountLogoDTO) {
        this.bankAccountLogoDTO = bankAccountLogoDTO;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * default is a reserved word in Java, so it cannot serve as the parameter name here.
     */
    public void setDefault(boolean aDefault) {
        this.isDefault = aDefault;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setSubOpenBank(String subOpenBank) {
        this.subOpenBank = subOpenBank;
    }

    public void setType(String type) {
        this.type = type;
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

    /**
     * Includes the nested logo object through its own toString; null fields print as null.
     */
    public String toString() {
        return "RepaymentAccountInfo{account='" + this.account + '\'' + ", activated=" + this.activated + ", bankAccountLogoDTO=" + this.bankAccountLogoDTO + ", bankCode='" + this.bankCode + '\'' + ", cardType='" + this.cardType + '\'' + ", companyId='" + this.companyId + '\'' + ", createAt=" + this.createAt + ", createBy='" + this.createBy + '\'' + ", id='" + this.id + '\'' + ", isDefault=" + this.isDefault + ", name='" + this.name + '\'' + ", openBank='" + this.openBank + '\'' + ", subOpenBank='" + this.subOpenBank + '\'' + ", type='" + this.type + '\'' + ", updateAt=" + this.updateAt + ", updateBy='" + this.updateBy + '\'' + ", userId='" + this.userId + '\'' + '}';
    }
}
