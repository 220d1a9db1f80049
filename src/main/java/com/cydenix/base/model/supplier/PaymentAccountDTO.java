/*
 * Holds one payment bank account as a mutable serializable bean: account number, bank and branch
 * names and codes, currency, type, status flags and audit fields, plus a nested bank-logo object.
 * Every field has a plain getter and setter. No method derives one field from another or checks
 * one against another, so paired values such as currencyCode and currencyName, or type and
 * typeText, agree only if the caller sets both. Boolean fields start false and numeric fields
 * start 0 until set. CorrespondentDetailVO holds one instance in its paymentAccountDTO field.
 */
package com.cydenix.base.model.supplier;

import com.cydenix.base.model.bank.BankAccountLogoInfo;

import java.io.Serializable;

/**
 * Declares no equals or hashCode, so comparison is by object identity. Two beans with the same id
 * are still distinct keys in a HashMap. With no serialVersionUID, the serial version is computed
 * from the class shape and changes when members change.
 */
public class PaymentAccountDTO implements Serializable {

    /**
     * 账号
     */
    private String account;
    /**
     * 账户类型
     */
    private String accountType;
    /**
     * 是否需要开通
     */
    private int activated;
    /**
     * 银行
     */
    private String bank;
    /**
     * 银行logo
     */
    private BankAccountLogoInfo bankAccountLogoDTO;
    /**
     * 开户行地址
     */
    private String bankAddress;
    /**
     * 城市信息
     */
    private String bankCityIdJson;

    /**
     * bankCode, bankNo, behalfNumber and code are four independent strings. None is derived from
     * or checked against another here.
     */
    private String bankCode;

    /**
     * Starts false until setBankDirect is called, so an unset flag and an explicit false look the
     * same.
     */
    private boolean bankDirect;

    private String bankNo;
    /**
     * 行号
     */
    private String behalfNumber;
    /**
     * 卡片类型
     */
    private String cardType;
    /**
     * 招行理财账户信息
     */
    private boolean cmbState;
    /**
     * 电票渠道信息
     */
    private boolean receiptState;

    private String code;

    private String companyId;

    /**
     * A primitive long, so a missing creation time reads as 0.
     */
    private long createAt;

    private String createBy;

    private String currencyCode;

    private String currencyName;
    /**
     * 是否有明细
     */
    private boolean detailState;

    /**
     * Kept separately from name and bank. Changing either of those does not refresh this value.
     */
    private String fullName;
    /**
     * id
     */
    private String id;

    /**
     * 银行名称
     */
    private String name;
    /**
     * 帐号或者手机号
     */
    private String number;
    /**
     * 开户银行
     */
    private String openBank;
    /**
     * 银行账号显示信息
     */
    private String paymentAccountInfo;
    /**
     * 优先级
     */
    private boolean priority;

    /**
     * Stored without range checks. An unset state reads 0, the same as an explicit 0.
     */
    private int state;

    /**
     * subBank and subOpenBank are two separate branch fields beside openBank, and no code here
     * keeps them in step.
     */
    private String subBank;

    private String subOpenBank;

    /**
     * type and typeText are set independently, so the text is not refreshed when the type changes.
     */
    private String type;

    private String typeText;

    private long updateAt;

    private String updateBy;

    /**
     * 是否是默认 默认付款账户
     */
    private boolean isDefault;

    public String getAccount() {
        return account;
    }

    public String getAccountType() {
        return accountType;
    }

    /**
     * Returned as an int, not a boolean. This class does not limit it to particular values.
     */
    public int getActivated() {
        return activated;
    }

    public String getBank() {
        return bank;
    }

    /**
     * Returns the nested logo object by reference, or null when none was set.
     */
    public BankAccountLogoInfo getBankAccountLogoDTO() {
        return bankAccountLogoDTO;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    /**
     * Returns the stored JSON text as is, without parsing or validation.
     */
    public String getBankCityIdJson() {
        return bankCityIdJson;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBehalfNumber() {
        return behalfNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCode() {
        return code;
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

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyName() {
        return currencyName;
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

    public String getNumber() {
        return number;
    }

    public String getOpenBank() {
        return openBank;
    }

    /**
     * A display string stored by the caller. It is not built from account, bank or number.
     */
    public String getPaymentAccountInfo() {
        return paymentAccountInfo;
    }

    public int getState() {
        return state;
    }

    public String getSubBank() {
        return subBank;
    }

    public String getSubOpenBank() {
        return subOpenBank;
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

    public boolean isBankDirect() {
        return bankDirect;
    }

    public boolean isCmbState() {
        return cmbState;
    }

    /**
     * Together with setDefault, this forms a JavaBeans property named default. It is separate from
     * the isDefault flag on CorrespondentDetailVO.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public boolean isDetailState() {
        return detailState;
    }

    public boolean isPriority() {
        return priority;
    }

    public boolean isReceiptState() {
        return receiptState;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    /**
     * Keeps the given object reference, so later changes to that logo object show through this
     * bean.
     */
    public void setBankAccountLogoDTO(BankAccountLogoInfo bankAccountLogoDTO) {
        this.bankAccountLogoDTO = bankAccountLogoDTO;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    /**
     * Accepts any string, including malformed JSON, because nothing is parsed on the way in.
     */
    public void setBankCityIdJson(String bankCityIdJson) {
        this.bankCityIdJson = bankCityIdJson;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankDirect(boolean bankDirect) {
        this.bankDirect = bankDirect;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBehalfNumber(String behalfNumber) {
        this.behalfNumber = behalfNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCmbState(boolean cmbState) {
        this.cmbState = cmbState;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    /**
     * Sets only this account's flag. Nothing here clears the flag on other accounts, so keeping a
     * single default is up to the caller.
     */
    public void setDefault(boolean defalt) {
        isDefault = defalt;
    }

    public void setDetailState(boolean detailState) {
        this.detailState = detailState;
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

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setPaymentAccountInfo(String paymentAccountInfo) {
        this.paymentAccountInfo = paymentAccountInfo;
    }

    /**
     * Stores a plain flag with no ordering logic attached.
     */
    public void setPriority(boolean priority) {
        this.priority = priority;
    }

    public void setReceiptState(boolean receiptState) {
        this.receiptState = receiptState;
    }

    /**
     * Any int is accepted. No mapping to a name or text is kept in this class.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setSubBank(String subBank) {
        this.subBank = subBank;
    }

    public void setSubOpenBank(String subOpenBank) {
        this.subOpenBank = subOpenBank;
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

    /**
     * Stores the value as given, independent of updateAt and createBy.
     */
    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }
}
