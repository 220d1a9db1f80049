/*
 * Holds one expense entry as a mutable, serializable bean layered on BaseQuestData: ids and audit
 * stamps, amount and currency data, the period and route, travel class codes beside their display
 * names, invoices and files in both JSON text and list form, and cost-sharing data. Every getter
 * and setter reads or writes exactly one field with no check, conversion or side effect, so no
 * call order is required and keeping related fields in step is left to the caller. The public
 * select and selectStatus flags have no accessors and are read and written directly. toString
 * gives a one-line dump of most fields for logging.
 */
package com.cydenix.base.model.cost;

import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.BaseQuestData;
import com.cydenix.base.model.documents.OpenCostSharingInfo;
import com.cydenix.base.model.documents.SaveCostSharingInfo;
import com.cydenix.base.model.documents.budget.InvoiceCheckInfoDTO;
import com.cydenix.base.model.invoice.InvoiceInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The toString below does not call super.toString, so any state held by BaseQuestData is absent
 * from its output.
 */
public class CostListInfo extends BaseQuestData implements Serializable {
    private String id;
    /**
     * Primitive fields such as activated, the audit stamps, the counts and the time values default
     * to 0 (booleans to false), so a value of 0 cannot be told apart from one that was never set.
     */
    private int activated;
    private long createBy;
    private long createAt;
    private long updateBy;
    private long updateAt;
    private String companyId;
    private String userId;
    private String billId;
    private String costTypePid;
    private String costTypeSubid;
    /**
     * Amounts and the currency rate are kept as text and nothing here parses or validates them, so
     * null, empty or non-numeric strings are stored as given and any arithmetic must parse them
     * first.
     */
    private String amount;
    /**
     * The original amount, currency code and rate are not tied to amount: setting
     * originalCurrencyAmount to "100.00" and currencyRate to "0.5" leaves amount unchanged, so a
     * caller wanting "50.00" there must compute and set it.
     */
    private String originalCurrencyAmount;
    private String currencyCode;
    private String currencyRate;
    /**
     * startAt and endAt hold the period as text while startTime and endTime hold numbers; no
     * setter copies one form into the other, so the two can disagree.
     */
    private String startAt;
    private String endAt;
    private String city;
    private String cityId;
    private String reason;
    /**
     * hasInvoice is stored on its own: invoiceCount, the invoice lists and the per-kind counts do
     * not change it, nor does it change them.
     */
    private boolean hasInvoice;
    private int invoiceCount;
    /**
     * invoiceJson and fileJson are text forms kept alongside invoiceVoList, invoiceIdList and
     * fileList; none is derived from another here, so a change to one must be mirrored by the
     * caller.
     */
    private String invoiceJson;
    private String fileJson;
    private String beginPlace;
    private String beginPlaceId;
    private String endPlace;
    private String endPlaceId;
    private long startTime;
    private long endTime;
    private String level;
    private String houseCate;
    private String seatCate;
    private String cabinSeatCate;
    private String status;
    private List<InvoiceInfo> invoiceVoList;
    /**
     * The three per-kind counts are independent of invoiceCount: with electronicCount 2 and
     * paperCount 1, invoiceCount stays whatever was last set, not 3.
     */
    private int electronicCount; // 电子发票数量
    private int paperCount; // 纸质发票数量
    private int enclosureCount; // 纸质附件数量
    private String expenseTypeName;
    private String seatCateName;
    private String cabinSeatCateName;
    private List<String> invoiceIdList;

    /**
     * Declared with a wildcard, so through this type elements can be read only as Object and
     * nothing but null can be added; the setter accepts a list of any element type.
     */
    private List<?> fileList;

    private String expenseTypeIcon;
    private String costTypeName;
    private String statusName;
    private String vehicleCate; // 巴士类别 ECONOMY：经济

    private String vehicleCateName;

    /**
     * Public field with no getter or setter, starting false; it is printed first in toString.
     */
    public boolean select = false;
    private String costTypeNumber;
    /**
     * Read through getCompanyPay rather than an is-prefixed getter, unlike hasInvoice.
     */
    private boolean companyPay;
    private String source;
    private String formData;

    /**
     * Set independently of each other and of userId; nothing here checks that they agree.
     */
    private UserInfo originalUserDTO;
    private String originalId;

    /**
     * deductionTax is a binary double while amount is text, so combining them needs a parse and
     * may carry floating-point rounding, as 0.1 + 0.2 does not give exactly 0.3.
     */
    private double deductionTax;// 抵扣税额
    private String invoiceType;// 发票类型
    private String invoiceTypeText;// 发票类型描述
    private List<InvoiceCheckInfoDTO> invoiceCheckInfoDTOS;// 发票校验信息
    /**
     * An int rather than a boolean, so any value is stored; its getter is named getIsAssociation.
     */
    private int isAssociation;
    /**
     * costShare holds a single OpenCostSharingInfo while costShareList holds SaveCostSharingInfo
     * items; they are set separately, and only costShareList appears in toString.
     */
    private OpenCostSharingInfo costShare;
    /**
     * A second public selection flag, separate from select, also starting false with no accessors.
     */
    public boolean selectStatus = false;
    private String customData; //自定义数据
    private List<SaveCostSharingInfo> costShareList;
    /**
     * Nested interfaces are implicitly static and their fields public static final, so these are
     * compile-time constants for the source field; setSource does not restrict source to them.
     */
    public interface SOURCE {
        String CTRIP = "CTRIP";
        String RH_TRAVEL = "RH_TRAVEL";
    }

    public int getActivated() {
        return activated;
    }

    public String getAmount() {
        return amount;
    }

    public String getBeginPlace() {
        return beginPlace;
    }

    public String getBeginPlaceId() {
        return beginPlaceId;
    }

    public String getBillId() {
        return billId;
    }

    public String getCabinSeatCate() {
        return cabinSeatCate;
    }

    public String getCabinSeatCateName() {
        return cabinSeatCateName;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public boolean getCompanyPay() {
        return companyPay;
    }

    public String getCostTypeName() {
        return costTypeName;
    }

    public String getCostTypeNumber() {
        return costTypeNumber;
    }

    public String getCostTypePid() {
        return costTypePid;
    }

    public String getCostTypeSubid() {
        return costTypeSubid;
    }

    public long getCreateAt() {
        return createAt;
    }

    public long getCreateBy() {
        return createBy;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyRate() {
        return currencyRate;
    }

    public double getDeductionTax() {
        return deductionTax;
    }

    public int getElectronicCount() {
        return electronicCount;
    }

    public int getEnclosureCount() {
        return enclosureCount;
    }

    public String getEndAt() {
        return endAt;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public String getEndPlaceId() {
        return endPlaceId;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getExpenseTypeIcon() {
        return expenseTypeIcon;
    }

    public String getExpenseTypeName() {
        return expenseTypeName;
    }

    public String getFileJson() {
        return fileJson;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * object; it is null until setFileList is called.
     */
    public List<?> getFileList() {
        return fileList;
    }

    public String getFormData() {
        return formData;
    }

    public String getHouseCate() {
        return houseCate;
    }

    public String getId() {
        return id;
    }

    public List<InvoiceCheckInfoDTO> getInvoiceCheckInfoDTOS() {
        return invoiceCheckInfoDTOS;
    }

    public int getInvoiceCount() {
        return invoiceCount;
    }

    public List<String> getInvoiceIdList() {
        return invoiceIdList;
    }

    public String getInvoiceJson() {
        return invoiceJson;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getInvoiceTypeText() {
        return invoiceTypeText;
    }

    /**
     * Also returns the held list itself, so callers adding or removing invoices through it change
     * this entry directly.
     */
    public List<InvoiceInfo> getInvoiceVoList() {
        return invoiceVoList;
    }

    public int getIsAssociation() {
        return isAssociation;
    }

    public String getLevel() {
        return level;
    }

    public String getOriginalCurrencyAmount() {
        return originalCurrencyAmount;
    }

    public String getOriginalId() {
        return originalId;
    }

    public UserInfo getOriginalUserDTO() {
        return originalUserDTO;
    }

    public int getPaperCount() {
        return paperCount;
    }

    public String getReason() {
        return reason;
    }

    public String getSeatCate() {
        return seatCate;
    }

    public String getSeatCateName() {
        return seatCateName;
    }

    public String getSource() {
        return source;
    }

    public String getStartAt() {
        return startAt;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public long getUpdateBy() {
        return updateBy;
    }

    public String getUserId() {
        return userId;
    }

    public String getVehicleCate() {
        return vehicleCate;
    }

    public String getVehicleCateName() {
        return vehicleCateName;
    }

    /**
     * Under JavaBeans naming this is-prefixed boolean getter, paired with setHasInvoice, exposes a
     * property named hasInvoice.
     */
    public boolean isHasInvoice() {
        return hasInvoice;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBeginPlace(String beginPlace) {
        this.beginPlace = beginPlace;
    }

    public void setBeginPlaceId(String beginPlaceId) {
        this.beginPlaceId = beginPlaceId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCabinSeatCate(String cabinSeatCate) {
        this.cabinSeatCate = cabinSeatCate;
    }

    public void setCabinSeatCateName(String cabinSeatCateName) {
        this.cabinSeatCateName = cabinSeatCateName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyPay(boolean companyPay) {
        this.companyPay = companyPay;
    }

    public void setCostTypeName(String costTypeName) {
        this.costTypeName = costTypeName;
    }

    public void setCostTypeNumber(String costTypeNumber) {
        this.costTypeNumber = costTypeNumber;
    }

    public void setCostTypePid(String costTypePid) {
        this.costTypePid = costTypePid;
    }

    public void setCostTypeSubid(String costTypeSubid) {
        this.costTypeSubid = costTypeSubid;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(long createBy) {
        this.createBy = createBy;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyRate(String currencyRate) {
        this.currencyRate = currencyRate;
    }

    public void setDeductionTax(double deductionTax) {
        this.deductionTax = deductionTax;
    }

    public void setElectronicCount(int electronicCount) {
        this.electronicCount = electronicCount;
    }

    public void setEnclosureCount(int enclosureCount) {
        this.enclosureCount = enclosureCount;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public void setEndPlaceId(String endPlaceId) {
        this.endPlaceId = endPlaceId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExpenseTypeIcon(String expenseTypeIcon) {
        this.expenseTypeIcon = expenseTypeIcon;
    }

    public void setExpenseTypeName(String expenseTypeName) {
        this.expenseTypeName = expenseTypeName;
    }

    public void setFileJson(String fileJson) {
        this.fileJson = fileJson;
    }

    /**
     * Keeps the passed reference, so later changes the caller makes to that list show up here.
     */
    public void setFileList(List<?> fileList) {
        this.fileList = fileList;
    }

    public void setFormData(String formData) {
        this.formData = formData;
    }

    public void setHasInvoice(boolean hasInvoice) {
        this.hasInvoice = hasInvoice;
    }

    public void setHouseCate(String houseCate) {
        this.houseCate = houseCate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceCheckInfoDTOS(List<InvoiceCheckInfoDTO> invoiceCheckInfoDTOS) {
        this.invoiceCheckInfoDTOS = invoiceCheckInfoDTOS;
    }

    /**
     * Only stores the number; setting 3 here while hasInvoice is false leaves hasInvoice false.
     */
    public void setInvoiceCount(int invoiceCount) {
        this.invoiceCount = invoiceCount;
    }

    public void setInvoiceIdList(List<String> invoiceIdList) {
        this.invoiceIdList = invoiceIdList;
    }

    public void setInvoiceJson(String invoiceJson) {
        this.invoiceJson = invoiceJson;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceTypeText(String invoiceTypeText) {
        this.invoiceTypeText = invoiceTypeText;
    }

    public void setInvoiceVoList(List<InvoiceInfo> invoiceVoList) {
        this.invoiceVoList = invoiceVoList;
    }

    public void setIsAssociation(int isAssociation) {
        this.isAssociation = isAssociation;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOriginalCurrencyAmount(String originalCurrencyAmount) {
        this.originalCurrencyAmount = originalCurrencyAmount;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public void setOriginalUserDTO(UserInfo originalUserDTO) {
        this.originalUserDTO = originalUserDTO;
    }

    public void setPaperCount(int paperCount) {
        this.paperCount = paperCount;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSeatCate(String seatCate) {
        this.seatCate = seatCate;
    }

    public void setSeatCateName(String seatCateName) {
        this.seatCateName = seatCateName;
    }

    /**
     * Any string is accepted, including null and values other than the SOURCE constants.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(long updateBy) {
        this.updateBy = updateBy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleCate(String vehicleCate) {
        this.vehicleCate = vehicleCate;
    }

    public void setVehicleCateName(String vehicleCateName) {
        this.vehicleCateName = vehicleCateName;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public OpenCostSharingInfo getCostShare() {
        return costShare;
    }

    public void setCostShare(OpenCostSharingInfo costShare) {
        this.costShare = costShare;
    }

    public List<SaveCostSharingInfo> getCostShareList() {
        return costShareList;
    }

    public void setCostShareList(List<SaveCostSharingInfo> costShareList) {
        this.costShareList = costShareList;
    }

    /**
     * Concatenates fields in a fixed order, printing null for unset references and each list
     * through its own toString; originalCurrencyAmount, costTypeNumber, formData,
     * invoiceCheckInfoDTOS, costShare and customData are not included.
     */
    @Override public String toString() {
        return "CostListInfo{"
            + "select="
            + select
            + ", selectStatus="
            + selectStatus
            + ", id='"
            + id
            + '\''
            + ", activated="
            + activated
            + ", createBy="
            + createBy
            + ", createAt="
            + createAt
            + ", updateBy="
            + updateBy
            + ", updateAt="
            + updateAt
            + ", companyId='"
            + companyId
            + '\''
            + ", userId='"
            + userId
            + '\''
            + ", billId='"
            + billId
            + '\''
            + ", costTypePid='"
            + costTypePid
            + '\''
            + ", costTypeSubid='"
            + costTypeSubid
            + '\''
            + ", amount='"
            + amount
            + '\''
            + ", startAt='"
            + startAt
            + '\''
            + ", endAt='"
            + endAt
            + '\''
            + ", city='"
            + city
            + '\''
            + ", cityId='"
            + cityId
            + '\''
            + ", reason='"
            + reason
            + '\''
            + ", hasInvoice="
            + hasInvoice
            + ", invoiceCount="
            + invoiceCount
            + ", invoiceJson='"
            + invoiceJson
            + '\''
            + ", fileJson='"
            + fileJson
            + '\''
            + ", beginPlace='"
            + beginPlace
            + '\''
            + ", beginPlaceId='"
            + beginPlaceId
            + '\''
            + ", endPlace='"
            + endPlace
            + '\''
            + ", endPlaceId='"
            + endPlaceId
            + '\''
            + ", startTime="
            + startTime
            + ", endTime="
            + endTime
            + ", level='"
            + level
            + '\''
            + ", houseCate='"
            + houseCate
            + '\''
            + ", seatCate='"
            + seatCate
            + '\''
            + ", cabinSeatCate='"
            + cabinSeatCate
            + '\''
            + ", status='"
            + status
            + '\''
            + ", invoiceVoList="
            + invoiceVoList
            + ", electronicCount="
            + electronicCount
            + ", paperCount="
            + paperCount
            + ", enclosureCount="
            + enclosureCount
            + ", expenseTypeName='"
            + expenseTypeName
            + '\''
            + ", seatCateName='"
            + seatCateName
            + '\''
            + ", cabinSeatCateName='"
            + cabinSeatCateName
            + '\''
            + ", invoiceIdList="
            + invoiceIdList
            + ", fileList="
            + fileList
            + ", expenseTypeIcon='"
            + expenseTypeIcon
            + '\''
            + ", costTypeName='"
            + costTypeName
            + '\''
            + ", statusName='"
            + statusName
            + '\''
            + ", vehicleCate='"
            + vehicleCate
            + '\''
            + ", vehicleCateName='"
            + vehicleCateName
            + '\''
            + ", companyPay="
            + companyPay
            + ", source='"
            + source
            + '\''
            + ", originalUserDTO="
            + originalUserDTO
            + ", originalId='"
            + originalId
            + '\''
            + ", deductionTax="
            + deductionTax
            + ", invoiceType='"
            + invoiceType
            + '\''
            + ", invoiceTypeText='"
            + invoiceTypeText
            + '\''
            + ", isAssociation="
            + isAssociation
            + ", costShareList="
            + costShareList
            + ", currencyCode='"
            + currencyCode
            + '\''
            + ", currencyRate='"
            + currencyRate
            + '\''
            + '}';
    }
}
