/*
 * Describes one account that receives payments: bank name, code and branch, card type, holder
 * names, account number, logo info, priority flag and audit fields. account() is the one method
 * with logic; it turns the stored number into a spaced display string. Everything else is plain
 * storage. Timestamps are longs, and toString prints every field, including the full number.
 */
package com.cydenix.base.model.repayment;

import com.cydenix.base.model.bank.BankAccountLogoInfo;
import com.blankj.utilcode.utils.StringUtils;

import java.io.Serializable;

public class ReceivePaymentAccountInfo implements Serializable {
    /**
     * A primitive int, so an absent value reads as 0.
     */
    private int activated;
    private String bank;
    private BankAccountLogoInfo bankAccountLogoDTO;
    private String bankCode;
    private String cardType;
    private String companyId;
    /**
     * Timestamps here are longs, unlike the String createAt in the mileage and project beans.
     * Their unit comes from the source and is not converted.
     */
    private long createAt;
    private String createBy;
    private String fullName;
    private String id;
    private String name;
    private String number;
    /**
     * Stored as given text; nothing here builds it from the other fields.
     */
    private String paymentAccountInfo;
    /**
     * The getter is isPriority(), so bean tools see a boolean property named priority. It defaults
     * to false.
     */
    private boolean priority;
    private String subBank;
    private String type;
    private String typeText;
    private long updateAt;
    private String updateBy;

    /**
     * Returns number split into groups of four characters, or "" when number is null or empty. A
     * space goes before every index that is a non-zero multiple of four. So "1234567890" becomes
     * "1234 5678 90", and a length that is an exact multiple of four gets no trailing space.
     * Characters are copied as they are, so any spaces or dashes already in number stay and count
     * toward the groups.
     */
    public String account() {
        if (StringUtils.isEmpty(number)) {
            return "";
        }
        char[] cs = number.toCharArray();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < cs.length; i++) {
            // Skipping index 0 prevents a leading space; the modulo test alone would put one
            // before the first character.
            if (i != 0 && i % 4 == 0) {
                builder.append(" ");
            }
            builder.append(cs[i]);
        }

        return builder.toString();
    }

    public int getActivated() {
        return activated;
    }

    public String getBank() {
        return bank;
    }

    public BankAccountLogoInfo getBankAccountLogoDTO() {
        return bankAccountLogoDTO;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the raw, unspaced number; use account() for the grouped form.
     */
    public String getNumber() {
        return number;
    }

    public String getPaymentAccountInfo() {
        return paymentAccountInfo;
    }

    public String getSubBank() {
        return subBank;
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

    public boolean isPriority() {
        return priority;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setBank(String bank) {
        this.bank = bank;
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
     * The nested bankAccountLogoDTO appears through its own toString, or as null.
     */
    @Override
    public String toString() {
        return "ReceivePaymentAccountInfo{" +
                "activated=" + activated +
                ", bank='" + bank + '\'' +
                ", bankAccountLogoDTO=" + bankAccountLogoDTO +
                ", bankCode='" + bankCode + '\'' +
                ", cardType='" + cardType + '\'' +
                ", companyId='" + companyId + '\'' +
                ", createAt=" + createAt +
                ", createBy='" + createBy + '\'' +
                ", fullName='" + fullName + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", paymentAccountInfo='" + paymentAccountInfo + '\'' +
                ", priority=" + priority +
                ", subBank='" + subBank + '\'' +
                ", type='" + type + '\'' +
                ", typeText='" + typeText + '\'' +
                ", updateAt=" + updateAt +
                ", updateBy='" + updateBy + '\'' +
                '}';
    }
}
