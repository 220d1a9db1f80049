/*
 * Plain mutable data holder with a private field, getter and setter for each value, and a toString
 * that prints all of them. Several values come in pairs that the class keeps apart: customData
 * with customDataJson, fileJson with fileList, invoiceJson with invoiceList and invoiceDTOList,
 * and togetherUser with togetherUserList. Setting one never parses, fills or clears its partner.
 * Numeric fields such as amount, hours and the start, end, create and update times are ints.
 * Nothing checks ranges or compares them with each other.
 */
package com.cydenix.base.model.documents;

import com.cydenix.base.model.cost.InvoiceDTOListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no custom hooks. Java serialization needs the elements of every list field,
 * including the wildcard lists, to be serializable too.
 */
public class BillItemsBean implements Serializable {
    private int activated;
    /**
     * Held as int here, while BillDetailItemDTO keeps its amount as a String. Moving a value
     * between the two needs an explicit conversion, and fractional digits have no place in this
     * field.
     */
    private int amount;
    private String beginPlace;
    private String beginPlaceScope;
    private String billId;
    private String companyId;
    private String costControlList;
    private String costTypePid;
    private String costTypeSubid;
    /**
     * The timestamps here are ints, while the sibling classes use long. Narrowing a long keeps
     * only its low 32 bits, so for example (int) 4294967296L is 0.
     */
    private int createAt;
    private String createBy;
    /**
     * The string form, kept apart from customDataJson. Calling setCustomData leaves customDataJson
     * null until it is set on its own.
     */
    private String customData;
    /**
     * Wildcard list, so callers can read elements only as Object and cannot add typed elements
     * through this reference.
     */
    private List<?> customDataJson;
    /**
     * Primitive ints that default to 0. Negative values are accepted.
     */
    private int electronicsNo;
    /**
     * startAt and endAt are stored independently. Nothing checks that endAt is not before startAt,
     * and hours is not derived from them.
     */
    private int endAt;
    private String endPlace;
    private String endPlaceScope;
    private String expenseTypeName;
    private String fileJson;
    private List<?> fileList;
    /**
     * An independent flag. Setting it true does not require any invoice list to be non-empty, and
     * filling invoiceDTOList does not set it.
     */
    private boolean hasInvoice;
    private int hours;
    private String id;
    /**
     * Three separate invoice fields: a typed list, a raw string and a wildcard list. None is
     * derived from the others.
     */
    private List<InvoiceDTOListBean> invoiceDTOList;
    private String invoiceJson;
    private List<?> invoiceList;
    private int paperNo;
    private String reason;
    private int startAt;
    private String togetherUser;
    /**
     * Stored separately from the togetherUser string, and the two are never merged or compared.
     */
    private List<TogetherUserListBean> togetherUserList;
    private String tripType;
    private String tripTypeName;
    private String type;
    private String typeName;
    private int updateAt;
    private String updateBy;
    private String userId;

    public int getActivated() {
        return this.activated;
    }

    public int getAmount() {
        return this.amount;
    }

    public String getBeginPlace() {
        return this.beginPlace;
    }

    public String getBeginPlaceScope() {
        return this.beginPlaceScope;
    }

    public String getBillId() {
        return this.billId;
    }

    public String getCompanyId() {
        return this.companyId;
    }

    public String getCostControlList() {
        return this.costControlList;
    }

    public String getCostTypePid() {
        return this.costTypePid;
    }

    public String getCostTypeSubid() {
        return this.costTypeSubid;
    }

    public int getCreateAt() {
        return this.createAt;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public String getCustomData() {
        return this.customData;
    }

    public List<?> getCustomDataJson() {
        return this.customDataJson;
    }

    public int getElectronicsNo() {
        return this.electronicsNo;
    }

    public int getEndAt() {
        return this.endAt;
    }

    public String getEndPlace() {
        return this.endPlace;
    }

    public String getEndPlaceScope() {
        return this.endPlaceScope;
    }

    public String getExpenseTypeName() {
        return this.expenseTypeName;
    }

    public String getFileJson() {
        return this.fileJson;
    }

    public List<?> getFileList() {
        return this.fileList;
    }

    public int getHours() {
        return this.hours;
    }

    public String getId() {
        return this.id;
    }

    public List<InvoiceDTOListBean> getInvoiceDTOList() {
        return this.invoiceDTOList;
    }

    public String getInvoiceJson() {
        return this.invoiceJson;
    }

    public List<?> getInvoiceList() {
        return this.invoiceList;
    }

    public int getPaperNo() {
        return this.paperNo;
    }

    public String getReason() {
        return this.reason;
    }

    public int getStartAt() {
        return this.startAt;
    }

    public String getTogetherUser() {
        return this.togetherUser;
    }

    public List<TogetherUserListBean> getTogetherUserList() {
        return this.togetherUserList;
    }

    public String getTripType() {
        return this.tripType;
    }

    public String getTripTypeName() {
        return this.tripTypeName;
    }

    public String getType() {
        return this.type;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public int getUpdateAt() {
        return this.updateAt;
    }

    public String getUpdateBy() {
        return this.updateBy;
    }

    public String getUserId() {
        return this.userId;
    }

    public boolean isHasInvoice() {
        return this.hasInvoice;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBeginPlace(String beginPlace) {
        this.beginPlace = beginPlace;
    }

    public void setBeginPlaceScope(String beginPlaceScope) {
        this.beginPlaceScope = beginPlaceScope;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCostControlList(String costControlList) {
        this.costControlList = costControlList;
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

    /**
     * Stores the text as given under customData. The parameter name json does not cause any
     * parsing, so malformed text or null is kept as is.
     */
    public void setCustomData(String json) {
        this.customData = json;
    }

    public void setCustomDataJson(List<?> customDataJson) {
        this.customDataJson = customDataJson;
    }

    public void setElectronicsNo(int electronicsNo) {
        this.electronicsNo = electronicsNo;
    }

    public void setEndAt(int endAt) {
        this.endAt = endAt;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public void setEndPlaceScope(String endPlaceScope) {
        this.endPlaceScope = endPlaceScope;
    }

    public void setExpenseTypeName(String expenseTypeName) {
        this.expenseTypeName = expenseTypeName;
    }

    public void setFileJson(String fileJson) {
        this.fileJson = fileJson;
    }

    /**
     * Keeps the caller's list reference. Later changes to that list show up through getFileList,
     * and passing null clears it.
     */
    public void setFileList(List<?> fileList) {
        this.fileList = fileList;
    }

    public void setHasInvoice(boolean hasInvoice) {
        this.hasInvoice = hasInvoice;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the typed list by reference. hasInvoice, invoiceJson and invoiceList remain as they
     * were.
     */
    public void setInvoiceDTOList(List<InvoiceDTOListBean> invoiceDTOList) {
        this.invoiceDTOList = invoiceDTOList;
    }

    public void setInvoiceJson(String invoiceJson) {
        this.invoiceJson = invoiceJson;
    }

    public void setInvoiceList(List<?> invoiceList) {
        this.invoiceList = invoiceList;
    }

    public void setPaperNo(int paperNo) {
        this.paperNo = paperNo;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStartAt(int startAt) {
        this.startAt = startAt;
    }

    public void setTogetherUser(String togetherUser) {
        this.togetherUser = togetherUser;
    }

    public void setTogetherUserList(List<TogetherUserListBean> togetherUserList) {
        this.togetherUserList = togetherUserList;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setTripTypeName(String tripTypeName) {
        this.tripTypeName = tripTypeName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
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

    /**
     * Prints the scalar fields in declaration order first, then the five list fields at the end.
     * Null strings appear as 'null' and empty lists as []. For example, a fresh instance begins
     * with activated=0, amount=0, beginPlace='null'.
     */
    public String toString() {
        return "BillItemsBean{activated=" + this.activated + ", amount=" + this.amount + ", beginPlace='" + this.beginPlace + '\'' + ", beginPlaceScope='" + this.beginPlaceScope + '\'' + ", billId='" + this.billId + '\'' + ", companyId='" + this.companyId + '\'' + ", costControlList='" + this.costControlList + '\'' + ", costTypePid='" + this.costTypePid + '\'' + ", costTypeSubid='" + this.costTypeSubid + '\'' + ", createAt=" + this.createAt + ", createBy='" + this.createBy + '\'' + ", customData='" + this.customData + '\'' + ", electronicsNo=" + this.electronicsNo + ", endAt=" + this.endAt + ", endPlace='" + this.endPlace + '\'' + ", endPlaceScope='" + this.endPlaceScope + '\'' + ", expenseTypeName='" + this.expenseTypeName + '\'' + ", fileJson='" + this.fileJson + '\'' + ", hasInvoice=" + this.hasInvoice + ", hours=" + this.hours + ", id='" + this.id + '\'' + ", invoiceJson='" + this.invoiceJson + '\'' + ", paperNo=" + this.paperNo + ", reason='" + this.reason + '\'' + ", startAt=" + this.startAt + ", togetherUser='" + this.togetherUser + '\'' + ", tripType='" + this.tripType + '\'' + ", tripTypeName='" + this.tripTypeName + '\'' + ", type='" + this.type + '\'' + ", typeName='" + this.typeName + '\'' + ", updateAt=" + this.updateAt + ", updateBy='" + this.updateBy + '\'' + ", userId='" + this.userId + '\'' + ", customDataJson=" + this.customDataJson + ", fileList=" + this.fileList + ", invoiceDTOList=" + this.invoiceDTOList + ", invoiceList=" + this.invoiceList + ", togetherUserList=" + this.togetherUserList + '}';
    }
}
