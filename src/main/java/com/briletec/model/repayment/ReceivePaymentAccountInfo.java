/*
 * Carries one receiving account record with bank, card and owner details and a nested logo object,
 * and adds account() to show its number in groups of four. Private fields are reached only through
 * paired getters and setters, and priority is read through isPriority. The class is Serializable,
 * so it can be written with Java serialization and embedded in RepaymentDetailsInfo, which holds
 * one as its collection account.
 */
package com.briletec.model.repayment;

import com.blankj.utilcode.utils.StringUtils;
import com.briletec.model.bank.BankAccountLogoInfo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding, removing or renaming fields changes it.
 */
public class ReceivePaymentAccountInfo implements Serializable {
    private int activated;
    private String bank;
    private String bankCode;
    private String cardType;
    private String companyId;
    /**
     * createAt and updateAt are longs that stay 0 when never set; this class does not fix their
     * unit.
     */
    private long createAt;
    private String createBy;
    private String fullName;
    private String id;
    private String number;
    private String subBank;
    private String type;
    private long updateAt;
    private String updateBy;
    private String paymentAccountInfo;
    /**
     * Nested object with its own state; it must itself be serializable for an instance of this
     * class to serialize without a NotSerializableException.
     */
    private BankAccountLogoInfo bankAccountLogoDTO;
    private String typeText;
    private boolean priority;
    private String name;
    /**
     * Builds a display string by putting a space before every fourth character of number, starting
     * at index 0. For "6222021234" the result is " 6222 0212 34", with a leading space. A null or
     * empty number gives ""; whitespace is not trimmed, so blank input is still grouped.
     */
    public String account() {
        if (StringUtils.isEmpty(number)) {
            return "";
        }
        char[] cs = number.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cs.length; i++) {
            // i % 4 == 0 holds at i = 0, so the first group also gets a space before it.
            if (i % 4 == 0) {
                sb.append(" ");
            }
            sb.append(cs[i]);
        }
        return sb.toString();
    }

    public int getActivated() {
        return this.activated;
    }

    public String getBank() {
        return this.bank;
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

    public String getFullName() {
        return this.fullName;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return this.number;
    }

    public String getPaymentAccountInfo() {
        return this.paymentAccountInfo;
    }

    public String getSubBank() {
        return this.subBank;
    }

    public String getType() {
        return this.type;
    }

    public String getTypeText() {
        return this.typeText;
    }

    public long getUpdateAt() {
        return this.updateAt;
    }

    public String getUpdateBy() {
        return this.updateBy;
    }

    /**
     * The boolean getter uses the is prefix, so bean-style tools see the property as priority.
     */
    public boolean isPriority() {
        return this.priority;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankAccountLogoDTO(BankAccountLogoInfo bankAccountLogoBean) {
        this.bankAccountLogoDTO = bankAccountLogoBean;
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

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPaymentAccountInfo(String paymentAccountInfo) {
        this.paymentAccountInfo = paymentAccountInfo;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
    }

    public void setSubBank(String subBank) {
        this.subBank = subBank;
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
     * Lists every field, including name and the nested logo object's own toString output; a null
     * field prints as null.
     */
    public String toString() {
        return "ReceivePaymentAccountInfo{activated=" + this.activated + ", bank='" + this.bank + '\'' + ", bankAccountLogoDTO=" + bankAccountLogoDTO + ", bankCode='" + this.bankCode + '\'' + ", cardType='" + this.cardType + '\'' + ", companyId='" + this.companyId + '\'' + ", createAt=" + this.createAt + ", createBy='" + this.createBy + '\'' + ", fullName='" + this.fullName + '\'' + ", id='" + this.id + '\'' + ", name='" + this.name + '\'' + ", number='" + this.number + '\'' + ", paymentAccountInfo='" + this.paymentAccountInfo + '\'' + ", priority=" + this.priority + ", subBank='" + this.subBank + '\'' + ", type='" + this.type + '\'' + ", typeText='" + this.typeText + '\'' + ", updateAt=" + this.updateAt + ", updateBy='" + this.updateBy + '\'' + '}';
    }
}
