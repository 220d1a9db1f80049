/*
 * Describes one repayment account: holder name, bank and sub-bank, card type, account number, logo
 * info, default flag, owner and audit fields. account() formats the account field into groups of
 * four for display, while getAccount() returns it raw. The rest is plain storage with long
 * timestamps.
 */
package com.cydenix.base.model.repayment;

import com.cydenix.base.model.bank.BankAccountLogoInfo;
import com.blankj.utilcode.utils.StringUtils;

import java.io.Serializable;

public class RepaymentAccountInfo implements Serializable {
    private String account;
    /**
     * A primitive int, so missing input reads as 0.
     */
    private int activated;
    private BankAccountLogoInfo bankAccountLogoDTO;
    private String bankCode;
    private String cardType;
    private String companyId;
    /**
     * Longs in whatever unit the source sends; nothing here converts them.
     */
    private long createAt;
    private String createBy;
    private String id;
    /**
     * The field is named isDefault, but its accessors are isDefault() and setDefault(). JavaBeans
     * introspection therefore sees a property called default. It defaults to false.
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
     * Uses the same grouping as ReceivePaymentAccountInfo.account(): "" for a null or empty
     * account, otherwise a space before each index 4, 8, 12 and so on. So "12345678" gives "1234
     * 5678" with no trailing space, and "123" stays "123". Spaces already in the account are kept
     * and counted as characters.
     */
    public String account() {
        if (StringUtils.isEmpty(account)) {
            return "";
        }
        char[] cs = account.toCharArray();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < cs.length; i++) {
            // The i != 0 test keeps the output from starting with a space.
            if (i != 0 && i % 4 == 0) {
                builder.append(" ");
            }
            builder.append(cs[i]);
        }

        return builder.toString();
    }


    /**
     * Unformatted value; account() derives the spaced form from it on each call and caches
     * nothing.
     */
    public String getAccount() {
        return account;
    }

    public int getActivated() {
        return activated;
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

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getSubOpenBank() {
        return subOpenBank;
    }

    public String getType() {
        return type;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDefault() {
        return isDefault;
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
     * The parameter is aDefault; it writes the isDefault field that isDefault() returns.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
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
     * Prints the raw account, not the grouped account() form, along with every other field.
     */
    @Override
    public String toString() {
        return "RepaymentAccountInfo{" +
                "account='" + account + '\'' +
                ", activated=" + activated +
                ", bankAccountLogoDTO=" + bankAccountLogoDTO +
                ", bankCode='" + bankCode + '\'' +
                ", cardType='" + cardType + '\'' +
                ", companyId='" + companyId + '\'' +
                ", createAt=" + createAt +
                ", createBy='" + createBy + '\'' +
                ", id='" + id + '\'' +
                ", isDefault=" + isDefault +
                ", name='" + name + '\'' +
                ", openBank='" + openBank + '\'' +
                ", subOpenBank='" + subOpenBank + '\'' +
                ", type='" + type + '\'' +
                ", updateAt=" + updateAt +
                ", updateBy='" + updateBy + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
