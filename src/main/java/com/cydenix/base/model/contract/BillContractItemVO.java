/*
 * Carries one bill or contract row as Serializable data. It holds identifiers, company, currency
 * and status text, a bank card and a correspondent record. It also holds amount and originalAmount
 * plus two sets of nine progress amounts, all kept as strings. Every field but select is private
 * and reached through a plain getter and setter that store and return the reference unchanged.
 * equals compares only id, and toString prints a fixed subset of fields, so two rows that differ
 * elsewhere still count as equal.
 */
package com.cydenix.base.model.contract;

import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.supplier.CorrespondentDetailVO;

import java.io.Serializable;
import java.util.Objects;

public class BillContractItemVO implements Serializable {

    /**
     * The only public field, with no getter or setter, so callers read and write it directly; it
     * is printed by toString but plays no part in equals, so flipping it never changes equality.
     */
    public boolean select;

    /**
     * Held as text exactly as given; nothing in this class parses, rounds or checks it, so any
     * arithmetic needs a parse at the call site, where a null or non-numeric value has to be
     * handled.
     */
    private String amount;
    /**
     * Not printed by toString and not used by equals, so it never shows up in this row's log text
     * or affects its identity.
     */
    private BankCardInfo bankAccountDTO;
    private String billId;
    private String code;
    private String companyId;
    private String companyName;
    private String currencyId;
    private String currencyCode;
    /**
     * Rate kept as a string next to currencyId, currencyCode and currencyName; this class never
     * applies it to amount or originalAmount.
     */
    private String currencyRate;
    private String currencyName;
    private String departName;
    private String groupCompanyId;
    /**
     * The single field equals looks at; two rows with the same id count as equal whatever their
     * other fields hold.
     */
    private String id;
    private String name;
    private String orderNo;
    /**
     * A primitive int, so a row whose status was never set reads as 0 rather than null; statusName
     * is stored separately and is not derived from it.
     */
    private int status;
    private String statusName;
    private String submitTime;
    private String supplierNames;
    private String typeName;
    private String userName;
    private CorrespondentDetailVO correspondentControlVO;
    /**
     * Sits beside amount with no conversion between them here, since currencyRate is not used
     * anywhere in this class.
     */
    private String originalAmount;

    /**
     * Nine amounts crossing three stages (during, finish, no) with three kinds (invoice, pay,
     * return); each is stored on its own, and nothing here sums them or checks them against
     * amount.
     */
    private String duringInvoiceAmount;
    private String duringPayAmount;
    private String duringReturnAmount;
    private String finishInvoiceAmount;
    private String finishPayAmount;
    private String finishReturnAmount;
    private String noInvoiceAmount;
    private String noPayAmount;
    private String noReturnAmount;



    /**
     * Mirrors the nine amounts above field for field with an original prefix; the two sets are set
     * separately and this class never copies one into the other.
     */
    private String originalDuringInvoiceAmount;
    private String originalDuringPayAmount;
    private String originalDuringReturnAmount;
    private String originalFinishInvoiceAmount;
    private String originalFinishPayAmount;
    private String originalFinishReturnAmount;
    private String originalNoInvoiceAmount;
    private String originalNoPayAmount;
    private String originalNoReturnAmount;


    /**
     * The same runtime class is required, so a subclass instance is never equal to a plain
     * BillContractItemVO; Objects.equals makes two rows with null ids equal, and rows with ids "1"
     * and "2" unequal even when every other field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BillContractItemVO that = (BillContractItemVO) o;
        return Objects.equals(id, that.id);
    }

    /**
     * Returns the stored string reference as is, possibly null; the other getters below behave the
     * same way.
     */
    public String getAmount() {
        return amount;
    }

    public BankCardInfo getBankAccountDTO() {
        return bankAccountDTO;
    }

    public String getBillId() {
        return billId;
    }

    public String getCode() {
        return code;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Returns the same object that was set, not a copy.
     */
    public CorrespondentDetailVO getCorrespondentControlVO() {
        return correspondentControlVO;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencyRate() {
        return currencyRate;
    }

    public String getDepartName() {
        return departName;
    }

    public String getDuringInvoiceAmount() {
        return duringInvoiceAmount;
    }

    public String getDuringPayAmount() {
        return duringPayAmount;
    }

    public String getDuringReturnAmount() {
        return duringReturnAmount;
    }

    public String getFinishInvoiceAmount() {
        return finishInvoiceAmount;
    }

    public String getFinishPayAmount() {
        return finishPayAmount;
    }

    public String getFinishReturnAmount() {
        return finishReturnAmount;
    }

    public String getGroupCompanyId() {
        return groupCompanyId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNoInvoiceAmount() {
        return noInvoiceAmount;
    }

    public String getNoPayAmount() {
        return noPayAmount;
    }

    public String getNoReturnAmount() {
        return noReturnAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOriginalAmount() {
        return originalAmount;
    }

    public String getOriginalDuringInvoiceAmount() {
        return originalDuringInvoiceAmount;
    }

    public String getOriginalDuringPayAmount() {
        return originalDuringPayAmount;
    }

    public String getOriginalDuringReturnAmount() {
        return originalDuringReturnAmount;
    }

    public String getOriginalFinishInvoiceAmount() {
        return originalFinishInvoiceAmount;
    }

    public String getOriginalFinishPayAmount() {
        return originalFinishPayAmount;
    }

    public String getOriginalFinishReturnAmount() {
        return originalFinishReturnAmount;
    }

    public String getOriginalNoInvoiceAmount() {
        return originalNoInvoiceAmount;
    }

    public String getOriginalNoPayAmount() {
        return originalNoPayAmount;
    }

    public String getOriginalNoReturnAmount() {
        return originalNoReturnAmount;
    }

    /**
     * Returns 0 when setStatus was never called.
     */
    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getSupplierNames() {
        return supplierNames;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Stores the argument without trimming or validation and accepts null; the other setters below
     * work the same way.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankAccountDTO(BankCardInfo bankAccountDTO) {
        this.bankAccountDTO = bankAccountDTO;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCorrespondentControlVO(CorrespondentDetailVO correspondentControlVO) {
        this.correspondentControlVO = correspondentControlVO;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setCurrencyRate(String currencyRate) {
        this.currencyRate = currencyRate;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public void setDuringInvoiceAmount(String duringInvoiceAmount) {
        this.duringInvoiceAmount = duringInvoiceAmount;
    }

    public void setDuringPayAmount(String duringPayAmount) {
        this.duringPayAmount = duringPayAmount;
    }

    public void setDuringReturnAmount(String duringReturnAmount) {
        this.duringReturnAmount = duringReturnAmount;
    }

    public void setFinishInvoiceAmount(String finishInvoiceAmount) {
        this.finishInvoiceAmount = finishInvoiceAmount;
    }

    public void setFinishPayAmount(String finishPayAmount) {
        this.finishPayAmount = finishPayAmount;
    }

    public void setFinishReturnAmount(String finishReturnAmount) {
        this.finishReturnAmount = finishReturnAmount;
    }

    public void setGroupCompanyId(String groupCompanyId) {
        this.groupCompanyId = groupCompanyId;
    }

    /**
     * Changing id changes equality, so list operations that rely on equals, such as contains or
     * remove, then match this row only under the new id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoInvoiceAmount(String noInvoiceAmount) {
        this.noInvoiceAmount = noInvoiceAmount;
    }

    public void setNoPayAmount(String noPayAmount) {
        this.noPayAmount = noPayAmount;
    }

    public void setNoReturnAmount(String noReturnAmount) {
        this.noReturnAmount = noReturnAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOriginalAmount(String originalAmount) {
        this.originalAmount = originalAmount;
    }

    public void setOriginalDuringInvoiceAmount(String originalDuringInvoiceAmount) {
        this.originalDuringInvoiceAmount = originalDuringInvoiceAmount;
    }

    public void setOriginalDuringPayAmount(String originalDuringPayAmount) {
        this.originalDuringPayAmount = originalDuringPayAmount;
    }

    public void setOriginalDuringReturnAmount(String originalDuringReturnAmount) {
        this.originalDuringReturnAmount = originalDuringReturnAmount;
    }

    public void setOriginalFinishInvoiceAmount(String originalFinishInvoiceAmount) {
        this.originalFinishInvoiceAmount = originalFinishInvoiceAmount;
    }

    public void setOriginalFinishPayAmount(String originalFinishPayAmount) {
        this.originalFinishPayAmount = originalFinishPayAmount;
    }

    public void setOriginalFinishReturnAmount(String originalFinishReturnAmount) {
        this.originalFinishReturnAmount = originalFinishReturnAmount;
    }

    public void setOriginalNoInvoiceAmount(String originalNoInvoiceAmount) {
        this.originalNoInvoiceAmount = originalNoInvoiceAmount;
    }

    public void setOriginalNoPayAmount(String originalNoPayAmount) {
        this.originalNoPayAmount = originalNoPayAmount;
    }

    public void setOriginalNoReturnAmount(String originalNoReturnAmount) {
        this.originalNoReturnAmount = originalNoReturnAmount;
    }

    /**
     * Any int is accepted; nothing here keeps it in step with statusName.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setSupplierNames(String supplierNames) {
        this.supplierNames = supplierNames;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Prints select, the identifying and descriptive fields, correspondentControlVO through its
     * own toString, amount, originalAmount and the six pay amounts; bankAccountDTO and the invoice
     * and return amounts are left out.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null name prints as name='null', the
        // same text a literal "null" string would give; status and select print bare, as in
        // status=0.
        return "BillContractItemVO{" +
                "select=" + select +
                ", amount='" + amount + '\'' +
                ", billId='" + billId + '\'' +
                ", code='" + code + '\'' +
                ", companyId='" + companyId + '\'' +
                ", companyName='" + companyName + '\'' +
                ", currencyId='" + currencyId + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", currencyRate='" + currencyRate + '\'' +
                ", currencyName='" + currencyName + '\'' +
                ", departName='" + departName + '\'' +
                ", groupCompanyId='" + groupCompanyId + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", status=" + status +
                ", statusName='" + statusName + '\'' +
                ", submitTime='" + submitTime + '\'' +
                ", supplierNames='" + supplierNames + '\'' +
                ", typeName='" + typeName + '\'' +
                ", userName='" + userName + '\'' +
                ", correspondentControlVO=" + correspondentControlVO +
                ", originalAmount='" + originalAmount + '\'' +
                ", duringPayAmount='" + duringPayAmount + '\'' +
                ", finishPayAmount='" + finishPayAmount + '\'' +
                ", noPayAmount='" + noPayAmount + '\'' +
                ", originalDuringPayAmount='" + originalDuringPayAmount + '\'' +
                ", originalFinishPayAmount='" + originalFinishPayAmount + '\'' +
                ", originalNoPayAmount='" + originalNoPayAmount + '\'' +
                '}';
    }
}
