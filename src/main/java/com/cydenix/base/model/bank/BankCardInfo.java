/*
 * A serialisable record for a payment or receiving account, carrying both general account fields
 * and bank-card-specific fields. Most members are plain getter and setter pairs, and the nested
 * BankType and BankCardType hold fixed code strings and their display labels. The few methods with
 * logic are getName, which falls back to fullName, and account() and bankCode(), which insert a
 * space every four characters for display. BankCardType.getValueByKey turns a stored key into its
 * label, with a generic label when nothing matches.
 */
package com.cydenix.base.model.bank;

import android.text.TextUtils;

import com.blankj.utilcode.utils.StringUtils;

import java.io.Serializable;

public class BankCardInfo implements Serializable {


    /**
     * The activated field is a String here, while createAt and updateAt are longs that default to
     * 0.
     */
    private String activated;
    private String type;
    /**
     * The accessors are isDefault and setDefault, with the setter's parameter named aDefault.
     */
    private boolean isDefault;
    private String id;
    private String userId;
    private String companyId;
    private String paymentAccountInfo;
    private String accountGroupId;
    private long createAt;
    private String createBy;
    private long updateAt;
    private String updateBy;
    private String code;


    /**
     * The field is a primitive boolean but its accessors use Boolean. getSelect boxes the value,
     * and setSelect(null) throws a NullPointerException when the argument is unboxed.
     */
    private boolean isSelect;

    private String fullName;
    private String name;
    private String account;
    private String openBank;
    private String subOpenBank;
    private String originalCurrencyAmount;


    private BankAccountLogoInfo bankAccountLogoDTO;

    //银行卡专用字段
    private String bank;
    private String bankNo;
    private String subBank;
    private String bankAddress;
    private String bankCityIdJson;
    private String bankCode;
    private String cardType;
    private String typeText;
    /**
     * These two string constants are public and static, and no method in this class reads them.
     */
    public final static String TYPE_BANK_CURRENTACCOUNT = "currentAccount"; // 经常使用
    public final static String TYPE_BANK_ALLACCOUNT = "allAccount"; // 全部




    //接口类型定义
    public interface BankType {
        /**
         * Fields declared in an interface are implicitly public, static and final. Each of these
         * is a fixed code string equal to its own constant name.
         */
        String BANK = "BANK";// 银行账号
        String BANK_DRAFT = "BANK_DRAFT";// 银行汇票
        String COMMERCIAL_DRAFT = "COMMERCIAL_DRAFT";// 商业汇票
        String ALIPAY = "ALIPAY";// 支付宝
        String WECHAT = "WECHAT";// 微信
        String CASH = "CASH";// 现金
        String CHECK = "CHECK";// 支票
    }

    /**
     * 收款账户类型
     */
    public enum BankCardType {
        /**
         * Each entry's key equals its constant name, and its value is the display label that
         * getValueByKey returns for that key.
         */
        PERSONAGE("PERSONAGE", "个人账户"), CUSTOMER("CUSTOMER", "客户账户"), PROVIDER("PROVIDER", "供应商账户"),
        OTHEREMPLOYEE("OTHEREMPLOYEE", "员工账户"), ACCOUNTGROUP("ACCOUNTGROUP", "收款账户组"),
        PAYMENTACCOUNT("PAYMENTACCOUNT", "付款账户");

        /**
         * These fields are public and also have setters. Changing them alters the single shared
         * enum constant for every caller, and that includes later getValueByKey lookups.
         */
        public String key;
        public String value;

        private BankCardType(String key, String value) {
            this.key = key;
            this.value = value;
        }

        /**
         * The method scans the constants in declaration order and returns the label of the first
         * one whose key equals the argument. For a null or unknown key, equals never matches, so
         * the generic label "收款账户" is returned. For example, "CUSTOMER" yields "客户账户".
         */
        public static String getValueByKey(String key) {
            for (BankCardType bankCardType : BankCardType.values()) {
                if (bankCardType.getKey().equals(key)) return bankCardType.getValue();
            }
            return "收款账户";
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }


    public String getActivated() {
        return activated;
    }

    public void setActivated(String activated) {
        this.activated = activated;
    }

    public String getType() {
        return type;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPaymentAccountInfo() {
        return paymentAccountInfo;
    }

    public void setPaymentAccountInfo(String paymentAccountInfo) {
        this.paymentAccountInfo = paymentAccountInfo;
    }

    public String getAccountGroupId() {
        return accountGroupId;
    }

    public void setAccountGroupId(String accountGroupId) {
        this.accountGroupId = accountGroupId;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getName() {
        // The method returns name unless it is null or empty, and otherwise returns fullName. With
        // name "" and fullName "Acme", it returns "Acme". If both are empty, it returns fullName
        // as stored, which may be null.
        return TextUtils.isEmpty(name) ? fullName : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public BankAccountLogoInfo getBankAccountLogoDTO() {
        return bankAccountLogoDTO;
    }

    public void setBankAccountLogoDTO(BankAccountLogoInfo bankAccountLogoDTO) {
        this.bankAccountLogoDTO = bankAccountLogoDTO;
    }

    public String getOpenBank() {
        return openBank;
    }


    public String getSubOpenBank() {
        return subOpenBank;
    }

    public void setSubOpenBank(String subOpenBank) {
        this.subOpenBank = subOpenBank;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    /****************************************************银行卡信息实体Bean*****************************************************/

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getSubBank() {
        return subBank;
    }

    public void setSubBank(String subBank) {
        this.subBank = subBank;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getBankCityIdJson() {
        return bankCityIdJson;
    }

    public void setBankCityIdJson(String bankCityIdJson) {
        this.bankCityIdJson = bankCityIdJson;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }


    public String getOriginalCurrencyAmount() {
        return originalCurrencyAmount;
    }

    public void setOriginalCurrencyAmount(String originalCurrencyAmount) {
        this.originalCurrencyAmount = originalCurrencyAmount;
    }

    /**
     * 对卡号进行处理
     */
    public String account() {


        // A null or empty account returns "" instead of throwing when toCharArray is called.
        if (StringUtils.isEmpty(account)) {
            return "";
        }
        char[] chars = account.toCharArray();
        StringBuilder st = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            // A space is inserted before every fourth character except the first, so groups of
            // four are formed with no leading space. For example, "123456789" becomes "1234 5678
            // 9".
            if ((i) != 0 && (i) % 4 == 0) {
                st.append(" ");
            }
            st.append(chars[i]);
        }
        return st.toString();
    }

    /**
     * 对卡号进行处理
     */
    public String bankCode() {

        // A null or empty bankCode returns "" before any formatting takes place.
        if (StringUtils.isEmpty(bankCode)) {
            return "";
        }
        char[] chars = bankCode.toCharArray();
        StringBuilder st = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            // Unlike account(), this loop has no i != 0 check, so a space is also added before the
            // first character. For example, "12345678" becomes " 1234 5678".
            if ((i) % 4 == 0) {
                st.append(" ");
            }
            st.append(chars[i]);
        }
        return st.toString();
    }


}
