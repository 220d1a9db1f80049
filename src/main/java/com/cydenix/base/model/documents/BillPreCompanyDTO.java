/*
 * Carries one company's share of a bill: money values, currency data, payee bank details, the
 * owning department and user, and the bill's detail lines. Every getter returns the stored
 * reference and every setter only assigns, so no value is computed or checked here. Amounts and
 * rates are kept as text, so any arithmetic needs the caller to parse them first.
 */
package com.cydenix.base.model.documents;

import com.cydenix.base.model.bank.BankCardInfo;

import java.io.Serializable;
import java.util.List;

public class BillPreCompanyDTO implements Serializable{

	/**
	 * Held as a String, so "12.50" and "12.5" differ under equals; nothing here normalizes or
	 * validates the number.
	 */
	private String amount;
	/**
	 * Bank data appears three ways: the BankCardInfo object, an id and a text form. None is
	 * derived from the others, so a caller changing the account must update all three.
	 */
	private BankCardInfo bankAccountDTO;
	private String bankAccountId;
	private String bankAccountInfo;
	/**
	 * The setter stores the given list itself and the getter hands that same list back, so later
	 * changes to it by the caller show up here; a null list stays null.
	 */
	private List<BillDetailItemDTO> billDetailItemList;
	private String companyId;
	private String companyName;
	private String currencyCode;
	/**
	 * Raw text, not parsed in this class.
	 */
	private String currencyJson;
	/**
	 * Nothing here derives amount from originalCurrencyAmount and currencyRate; with "100" and "7"
	 * set, amount keeps whatever setAmount stored, not "700".
	 */
	private String currencyRate;
	private String departmentId;
	private String departmentName;
	private String id;
	private String originalCurrencyAmount;
	private String remark;
	private String userId;
	private String userName;

	public String getAmount() {
		return amount;
	}

	public BankCardInfo getBankAccountDTO() {
		return bankAccountDTO;
	}

	public String getBankAccountId() {
		return bankAccountId;
	}

	public String getBankAccountInfo() {
		return bankAccountInfo;
	}

	public List<BillDetailItemDTO> getBillDetailItemList() {
		return billDetailItemList;
	}

	public String getCompanyId() {
		return companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getCurrencyJson() {
		return currencyJson;
	}

	public String getCurrencyRate() {
		return currencyRate;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public String getId() {
		return id;
	}

	public String getOriginalCurrencyAmount() {
		return originalCurrencyAmount;
	}

	public String getRemark() {
		return remark;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setBankAccountDTO(BankCardInfo bankAccountDTO) {
		this.bankAccountDTO = bankAccountDTO;
	}

	public void setBankAccountId(String bankAccountId) {
		this.bankAccountId = bankAccountId;
	}

	public void setBankAccountInfo(String bankAccountInfo) {
		this.bankAccountInfo = bankAccountInfo;
	}

	public void setBillDetailItemList(List<BillDetailItemDTO> billDetailItemList) {
		this.billDetailItemList = billDetailItemList;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setCurrencyJson(String currencyJson) {
		this.currencyJson = currencyJson;
	}

	public void setCurrencyRate(String currencyRate) {
		this.currencyRate = currencyRate;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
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

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String toString() {
		// bankAccountDTO and each element of billDetailItemList print through their own toString,
		// so this output depends on those classes; a null object or list prints as bare null.
		return "BillPreCompanyDTO{" +
				"amount='" + amount + '\'' +
				", bankAccountDTO=" + bankAccountDTO +
				", bankAccountId='" + bankAccountId + '\'' +
				", bankAccountInfo='" + bankAccountInfo + '\'' +
				", billDetailItemList=" + billDetailItemList +
				", companyId='" + companyId + '\'' +
				", companyName='" + companyName + '\'' +
				", currencyCode='" + currencyCode + '\'' +
				", currencyJson='" + currencyJson + '\'' +
				", currencyRate='" + currencyRate + '\'' +
				", departmentId='" + departmentId + '\'' +
				", departmentName='" + departmentName + '\'' +
				", id='" + id + '\'' +
				", originalCurrencyAmount='" + originalCurrencyAmount + '\'' +
				", remark='" + remark + '\'' +
				", userId='" + userId + '\'' +
				", userName='" + userName + '\'' +
				'}';
	}
}
