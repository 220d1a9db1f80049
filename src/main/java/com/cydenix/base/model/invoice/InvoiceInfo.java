/*
 * Holds one invoice record as a mutable, Serializable bean. It carries identifying codes, buyer
 * and seller details, amounts kept as unparsed strings, owner and entry metadata, recognition and
 * status codes, line items, and optional extension objects such as airEx and trainEx. Almost every
 * accessor reads or writes its field directly; only getAmountTax, getDeductionTax and
 * getLocalAmountTax replace a null or empty value with "0.00". The nested ButtonClass wraps a list
 * of ButtonItemClass entries, and named action constants are declared alongside them. Neither
 * equals nor hashCode is overridden, so instances compare by identity. No serialVersionUID is
 * declared, so the JVM derives one from the class shape, and adding or removing fields makes older
 * serialized copies unreadable.
 */
package com.cydenix.base.model.invoice;

import com.cydenix.base.model.cost.MachineExBean;

import android.text.TextUtils;

import com.blankj.utilcode.utils.StringUtils;
import com.cydenix.base.model.cost.MachineExBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发票信息
 */
public class InvoiceInfo implements Serializable {
    /**
     * No constructor sets anything, so every field starts at its Java default of null, 0 or false.
     * The exceptions are items and valid, which have initializers. All other state comes from the
     * setters or from whatever deserializes the object.
     */
    private String id;

    /**
     * 电票号码/纸票发票号码
     */
    private String number;

    /**
     * 电票代码
     */
    private String code;

    /**
     * 校验码(前六后十四)
     */
    private String checkCode;
    /**
     * 机器编码(20位)
     */
    private String machineCode;

    /**
     * 发票免税标示
     */
    private boolean wasAllTaxFree;
    /**
     * 电票种类代码
     */
    private String kind;

    /**
     * 票据类型
     */
    private String type;

    /**
     * 购方名称
     */
    private String purchaserName;
    /**
     * 购方纳税号
     */
    private String purchaserTaxNo;
    /**
     * 购方名称地址电话
     */
    private String purchaserAddressPhone;
    /**
     * 购方银行账号
     */
    private String purchaserBank;

    /**
     * 开票日期(电票gmtIssued)
     */
    private String billingDate;
    /**
     * 销方名称
     */
    private String salesName;
    /**
     * 销方纳税号
     */
    private String salesTaxNo;
    /**
     * 销方地址电话
     */

    private String salesAddressPhone;
    /**
     * 销方银行账号
     */
    private String salesBank;


    /**
     * 发票含税金额
     */
    private String amountTax;
    /**
     * 发票不含税金额
     */
    private String amount;
    /**
     * 票据税额
     */
    private String tax;
    /**
     * 可抵扣金额
     */
    private String deductionTax;
    /**
     * 可抵扣状态
     */
    private Integer deductionStatus;


    /**
     * claimStatus and claimStatusText are stored as two independent raw strings. Setting one
     * leaves the other unchanged, so they agree only if both are set together.
     */
    private String claimStatus;

    private String claimStatusText;

    /**
     * 国家
     */
    private String area;
    /**
     * 货币代码
     */
    private String currencyCode;
    /**
     * 原币汇率
     */
    private String currencyRate;
    /**
     * 本位币含税金额
     */
    private String localAmountTax;
    /**
     * 本位币不含税金额
     */
    private String localAmount;

    /**
     * 发票所有人id
     */
    private String ownerId;
    /**
     * 发票所有人姓名
     */
    private String ownerName;
    /**
     * 发票所有人部门id
     */
    private String ownerDepartmentId;
    /**
     * 发票所有人部门名称
     */
    private String ownerDepartmentName;
    /**
     * 录入人id
     */
    private String entryId;
    /**
     * 录入人姓名
     */
    private String entryName;
    /**
     * 录入人部门id
     */
    private String entryDepartmentId;
    /**
     * 录入人部门名称
     */
    private String entryDepartmentName;
    /**
     * 录入时间
     */
    private String entryTime;
    /**
     * 发票状态(0: 正常 其他为异常)
     */
    private int status;
    /**
     * 发票状态描述
     */
    private String statusStr;

    private String linkOrderNo;

    /**
     * getReportAmount returns this value raw, with no "0.00" fallback, so it can be null or empty.
     */
    private String reportAmount;

    private String subject;
    /**
     * 附件
     */
    private List<String> attachments;
    /**
     * 发票备注
     */
    private String remark;
    /**
     * 自定义备注
     */
    private String customizeRemark;
    /**
     * 明细数据
     */
    private List<InvoiceItem> items=new ArrayList<>();
    /**
     * 收款人
     */
    private String payee;
    /**
     * 复核人
     */
    private String reviewer;
    /**
     * 开票人
     */
    private String drawer;

    /**
     * The extension objects from here through machineEx are independent and each may be null.
     * Nothing in this class ties which one is filled to type or kind, so any code reading one
     * needs its own null check.
     */
    private SecondHandCarExInfo secondHandCarEx;

    private AirExInfo airEx;

    private MotorVehicleExInfo motorVehicleEx;

    private RoadTollExInfo roadTollEx;

    private TaxiExInfo taxiEx;

    private TrainExInfo trainEx;

    private BusExInfo busEx;

    private String rider;

    private MachineExBean machineEx;

    private String typeText;

    private String title;
    /**
     * logs stays null until setLogs is called, unlike items, which starts as an empty list.
     */
    private List<LogcatInfo> logs;
    private String typeColor;

    private String entryStatus;

    private String reason;

    /**
     * verifyLogDTOList is null until set, and toString leaves it out entirely.
     */
    private List<VerifyLogInfo> verifyLogDTOList;

    private String colour;


    private String invoiceBillCategoryId;

    private String invoiceBillCategoryName;

    private String groupType;

    private String statusType;

    private String statusTypeStr;

    private String taxRate;

    private String ocr;

    /**
     * The buttons are reached through the ButtonClass wrapper, as getButtonContent().getButtons().
     * Either step can yield null, because neither the wrapper nor its list is initialized.
     */
    private ButtonClass buttonContent;

    /**
     * Because the field is named isSelect, its JavaBeans accessors are isSelect() and
     * setSelect(boolean). The bean property name therefore differs from the field name.
     */
    private boolean isSelect;

    private String costId;

    private String billId;

    private String forwarder;
    /**
     * 识别状态
     */
    private int checkStatus;

    /**
     * valid is the only boolean here with an initializer, so a new instance is valid, while
     * wasAllTaxFree and isSelect start as false.
     */
    private boolean valid = true;

    /**
     * 发票来源
     */
    private String invoiceSource;


    private String invoiceSourceText;

    /**
     * 提示信息
     */
    private String warnMsg;
    /**
     * 识别中的图片是否显示
     */
    private int discernStatus;

    /**
     * stateDesc is kept apart from state. setState does not touch it, so the pair can disagree
     * when only one of them is set.
     */
    private String stateDesc;
    /**
     * 状态码：0:等待识别 1:识别中 2:识别失败 3:识别需要确认
     */
    private int state;

    /**
     * showInvoiceAddLogo and showInvoiceSign are plain int flags that default to 0. This class
     * attaches no meaning to any particular value and does not check their range.
     */
    private int showInvoiceAddLogo;

    private int showInvoiceSign;

    public AirExInfo getAirEx() {
        return airEx;
    }

    /**
     * Returns the raw field, so unlike getAmountTax this can be null or empty. Nothing in this
     * class parses the amount strings or checks that amount plus tax equals amountTax.
     */
    public String getAmount() {
        return amount;
    }

    /**
     * When amountTax is null or empty this returns "0.00", so display code never receives null
     * here. A whitespace-only string such as " " is not empty and comes back unchanged. For
     * example, after setAmountTax(null) this returns "0.00", while toString still prints
     * amountTax='null'.
     */
    public String getAmountTax() {

        if(StringUtils.isEmpty(amountTax)){
            return "0.00";
        }
        return amountTax;
    }

    public String getArea() {
        return area;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object. It is null until setAttachments is called.
     */
    public List<String> getAttachments() {
        return attachments;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public BusExInfo getBusEx() {
        return busEx;
    }

    public ButtonClass getButtonContent() {
        return buttonContent;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getClaimStatus() {
        return claimStatus;
    }

    public String getClaimStatusText() {
        return claimStatusText;
    }

    public String getCode() {
        return code;
    }

    public String getColour() {
        return colour;
    }

    public String getCostId() {
        return costId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyRate() {
        return currencyRate;
    }

    public String getCustomizeRemark() {
        return customizeRemark;
    }

    /**
     * The value is a boxed Integer, so this can return null, and unboxing the result into an int
     * without a check throws NullPointerException. status, by contrast, is a primitive that
     * defaults to 0.
     */
    public Integer getDeductionStatus() {
        return deductionStatus;
    }

    /**
     * Applies the same "0.00" fallback as getAmountTax. The null-or-empty test here goes through
     * Android's TextUtils rather than StringUtils, so calling it needs the Android framework
     * classes at run time.
     */
    public String getDeductionTax() {
        if(TextUtils.isEmpty(deductionTax)){
            return "0.00";
        }
        return deductionTax;
    }

    public int getDiscernStatus() {
        return discernStatus;
    }

    public String getDrawer() {
        return drawer;
    }

    public String getEntryDepartmentId() {
        return entryDepartmentId;
    }

    public String getEntryDepartmentName() {
        return entryDepartmentName;
    }

    public String getEntryId() {
        return entryId;
    }

    public String getEntryName() {
        return entryName;
    }

    public String getEntryStatus() {
        return entryStatus;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getForwarder() {
        return forwarder;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceBillCategoryId() {
        return invoiceBillCategoryId;
    }

    public String getInvoiceBillCategoryName() {
        return invoiceBillCategoryName;
    }

    public String getInvoiceSource() {
        return invoiceSource;
    }

    public String getInvoiceSourceText() {
        return invoiceSourceText;
    }

    /**
     * Returns the live list. It starts as an empty ArrayList, so it is non-null unless
     * setItems(null) was called or a deserializer stored null. Adding to the returned list adds a
     * line to this invoice.
     */
    public List<InvoiceItem> getItems() {
        return items;
    }

    public String getKind() {
        return kind;
    }

    public String getLinkOrderNo() {
        return linkOrderNo;
    }

    /**
     * Has no fallback, unlike getLocalAmountTax beside it, so it may return null.
     */
    public String getLocalAmount() {
        return localAmount;
    }

    /**
     * Applies the same null-or-empty to "0.00" rule as getAmountTax, using StringUtils for the
     * test.
     */
    public String getLocalAmountTax() {

        if(StringUtils.isEmpty(localAmountTax)){
            return "0.00";
        }
        return localAmountTax;
    }

    public List<LogcatInfo> getLogs() {
        return logs;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public MachineExBean getMachineEx() {
        return machineEx;
    }

    public MotorVehicleExInfo getMotorVehicleEx() {
        return motorVehicleEx;
    }

    public String getNumber() {
        return number;
    }

    public String getOcr() {
        return ocr;
    }

    public String getOwnerDepartmentId() {
        return ownerDepartmentId;
    }

    public String getOwnerDepartmentName() {
        return ownerDepartmentName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPayee() {
        return payee;
    }

    public String getPurchaserAddressPhone() {
        return purchaserAddressPhone;
    }

    public String getPurchaserBank() {
        return purchaserBank;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public String getPurchaserTaxNo() {
        return purchaserTaxNo;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public String getReportAmount() {
        return reportAmount;
    }

    public String getReviewer() {
        return reviewer;
    }

    public String getRider() {
        return rider;
    }

    public RoadTollExInfo getRoadTollEx() {
        return roadTollEx;
    }

    public String getSalesAddressPhone() {
        return salesAddressPhone;
    }

    public String getSalesBank() {
        return salesBank;
    }

    public String getSalesName() {
        return salesName;
    }

    public String getSalesTaxNo() {
        return salesTaxNo;
    }

    public SecondHandCarExInfo getSecondHandCarEx() {
        return secondHandCarEx;
    }

    public int getShowInvoiceAddLogo() {
        return showInvoiceAddLogo;
    }

    public int getShowInvoiceSign() {
        return showInvoiceSign;
    }

    /**
     * Nothing initializes state, so a fresh instance reports 0, which the field comment lists as
     * waiting for recognition. An object that was never filled in therefore looks like one queued
     * for recognition.
     */
    public int getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    /**
     * Defaults to 0, which the field comment treats as normal, with any other value counting as
     * abnormal. An instance whose status was never set therefore reads as normal.
     */
    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getStatusType() {
        return statusType;
    }

    public String getStatusTypeStr() {
        return statusTypeStr;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Returns the tax string raw, so it can be null, unlike getDeductionTax.
     */
    public String getTax() {
        return tax;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public TaxiExInfo getTaxiEx() {
        return taxiEx;
    }

    public String getTitle() {
        return title;
    }

    public TrainExInfo getTrainEx() {
        return trainEx;
    }

    public String getType() {
        return type;
    }

    public String getTypeColor() {
        return typeColor;
    }

    public String getTypeText() {
        return typeText;
    }

    public List<VerifyLogInfo> getVerifyLogDTOList() {
        return verifyLogDTOList;
    }

    public String getWarnMsg() {
        return warnMsg;
    }

    /**
     * Reads the isSelect field, which is false until setSelect(true) is called.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Returns true for a new instance because of the field initializer; only setValid(false)
     * changes that.
     */
    public boolean isValid() {
        return valid;
    }

    public boolean isWasAllTaxFree() {
        return wasAllTaxFree;
    }

    public void setAirEx(AirExInfo airEx) {
        this.airEx = airEx;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Stores the value exactly as given, with no formatting or validation. A null or empty value
     * is replaced by "0.00" only when read through getAmountTax, and the field itself keeps null.
     */
    public void setAmountTax(String amountTax) {
        this.amountTax = amountTax;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public void setBusEx(BusExInfo busEx) {
        this.busEx = busEx;
    }

    public void setButtonContent(ButtonClass buttonContent) {
        this.buttonContent = buttonContent;
    }

    /**
     * No length or format check is made here, whatever the field comment says about the code's
     * layout.
     */
    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

    public void setClaimStatusText(String claimStatusText) {
        this.claimStatusText = claimStatusText;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyRate(String currencyRate) {
        this.currencyRate = currencyRate;
    }

    public void setCustomizeRemark(String customizeRemark) {
        this.customizeRemark = customizeRemark;
    }

    public void setDeductionStatus(Integer deductionStatus) {
        this.deductionStatus = deductionStatus;
    }

    public void setDeductionTax(String deductionTax) {
        this.deductionTax = deductionTax;
    }

    public void setDiscernStatus(int discernStatus) {
        this.discernStatus = discernStatus;
    }

    public void setDrawer(String drawer) {
        this.drawer = drawer;
    }

    public void setEntryDepartmentId(String entryDepartmentId) {
        this.entryDepartmentId = entryDepartmentId;
    }

    public void setEntryDepartmentName(String entryDepartmentName) {
        this.entryDepartmentName = entryDepartmentName;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public void setEntryStatus(String entryStatus) {
        this.entryStatus = entryStatus;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public void setForwarder(String forwarder) {
        this.forwarder = forwarder;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceBillCategoryId(String invoiceBillCategoryId) {
        this.invoiceBillCategoryId = invoiceBillCategoryId;
    }

    public void setInvoiceBillCategoryName(String invoiceBillCategoryName) {
        this.invoiceBillCategoryName = invoiceBillCategoryName;
    }

    public void setInvoiceSource(String invoiceSource) {
        this.invoiceSource = invoiceSource;
    }

    public void setInvoiceSourceText(String invoiceSourceText) {
        this.invoiceSourceText = invoiceSourceText;
    }

    /**
     * Replaces the list reference, discarding the initial empty list. Passing null makes getItems
     * return null, and passing a shared list means later changes to it are visible here.
     */
    public void setItems(List<InvoiceItem> items) {
        this.items = items;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLinkOrderNo(String linkOrderNo) {
        this.linkOrderNo = linkOrderNo;
    }

    public void setLocalAmount(String localAmount) {
        this.localAmount = localAmount;
    }

    public void setLocalAmountTax(String localAmountTax) {
        this.localAmountTax = localAmountTax;
    }

    public void setLogs(List<LogcatInfo> logs) {
        this.logs = logs;
    }

    /**
     * Accepts any string; the 20-character length named in the field comment is not enforced.
     */
    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public void setMachineEx(MachineExBean machineEx) {
        this.machineEx = machineEx;
    }

    public void setMotorVehicleEx(MotorVehicleExInfo motorVehicleEx) {
        this.motorVehicleEx = motorVehicleEx;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOcr(String ocr) {
        this.ocr = ocr;
    }

    public void setOwnerDepartmentId(String ownerDepartmentId) {
        this.ownerDepartmentId = ownerDepartmentId;
    }

    public void setOwnerDepartmentName(String ownerDepartmentName) {
        this.ownerDepartmentName = ownerDepartmentName;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public void setPurchaserAddressPhone(String purchaserAddressPhone) {
        this.purchaserAddressPhone = purchaserAddressPhone;
    }

    public void setPurchaserBank(String purchaserBank) {
        this.purchaserBank = purchaserBank;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public void setPurchaserTaxNo(String purchaserTaxNo) {
        this.purchaserTaxNo = purchaserTaxNo;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReportAmount(String reportAmount) {
        this.reportAmount = reportAmount;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public void setRider(String rider) {
        this.rider = rider;
    }

    public void setRoadTollEx(RoadTollExInfo roadTollEx) {
        this.roadTollEx = roadTollEx;
    }

    public void setSalesAddressPhone(String salesAddressPhone) {
        this.salesAddressPhone = salesAddressPhone;
    }

    public void setSalesBank(String salesBank) {
        this.salesBank = salesBank;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public void setSalesTaxNo(String salesTaxNo) {
        this.salesTaxNo = salesTaxNo;
    }

    public void setSecondHandCarEx(SecondHandCarExInfo secondHandCarEx) {
        this.secondHandCarEx = secondHandCarEx;
    }

    /**
     * The parameter is named select but writes the isSelect field that isSelect() reads.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowInvoiceAddLogo(int showInvoiceAddLogo) {
        this.showInvoiceAddLogo = showInvoiceAddLogo;
    }

    public void setShowInvoiceSign(int showInvoiceSign) {
        this.showInvoiceSign = showInvoiceSign;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public void setStatusTypeStr(String statusTypeStr) {
        this.statusTypeStr = statusTypeStr;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setTaxiEx(TaxiExInfo taxiEx) {
        this.taxiEx = taxiEx;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrainEx(TrainExInfo trainEx) {
        this.trainEx = trainEx;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeColor(String typeColor) {
        this.typeColor = typeColor;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    /**
     * Setting false is the only way to clear the true default set by the field initializer.
     */
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setVerifyLogDTOList(List<VerifyLogInfo> verifyLogDTOList) {
        this.verifyLogDTOList = verifyLogDTOList;
    }

    public void setWarnMsg(String warnMsg) {
        this.warnMsg = warnMsg;
    }

    public void setWasAllTaxFree(boolean wasAllTaxFree) {
        this.wasAllTaxFree = wasAllTaxFree;
    }

    /**
     * Builds a single-line dump by string concatenation. Strings are wrapped in single quotes
     * while numbers, booleans, lists and nested objects are not. Null fields print as null, and
     * lists and extension objects print through their own toString.
     */
    @Override
    public String toString() {
        // Reads the raw fields, not the getters, so amountTax, deductionTax and localAmountTax
        // show null where the getters would give "0.00". Some fields are left out: wasAllTaxFree,
        // currencyCode, currencyRate, localAmount, localAmountTax, verifyLogDTOList,
        // buttonContent, forwarder, warnMsg, discernStatus, showInvoiceAddLogo and
        // showInvoiceSign. Two instances that differ only in those print the same.
        return "InvoiceInfo{" +
                "id='" + id + '\'' +
                ", number='" + number + '\'' +
                ", code='" + code + '\'' +
                ", checkCode='" + checkCode + '\'' +
                ", machineCode='" + machineCode + '\'' +
                ", kind='" + kind + '\'' +
                ", type='" + type + '\'' +
                ", purchaserName='" + purchaserName + '\'' +
                ", purchaserTaxNo='" + purchaserTaxNo + '\'' +
                ", purchaserAddressPhone='" + purchaserAddressPhone + '\'' +
                ", purchaserBank='" + purchaserBank + '\'' +
                ", billingDate='" + billingDate + '\'' +
                ", salesName='" + salesName + '\'' +
                ", salesTaxNo='" + salesTaxNo + '\'' +
                ", salesAddressPhone='" + salesAddressPhone + '\'' +
                ", salesBank='" + salesBank + '\'' +
                ", amountTax='" + amountTax + '\'' +
                ", amount='" + amount + '\'' +
                ", tax='" + tax + '\'' +
                ", deductionStatus=" + deductionStatus +
                ", ownerId='" + ownerId + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", ownerDepartmentId='" + ownerDepartmentId + '\'' +
                ", ownerDepartmentName='" + ownerDepartmentName + '\'' +
                ", entryId='" + entryId + '\'' +
                ", entryName='" + entryName + '\'' +
                ", entryDepartmentId='" + entryDepartmentId + '\'' +
                ", entryDepartmentName='" + entryDepartmentName + '\'' +
                ", entryTime='" + entryTime + '\'' +
                ", status=" + status +
                ", statusStr='" + statusStr + '\'' +
                ", attachments=" + attachments +
                ", remark='" + remark + '\'' +
                ", customizeRemark='" + customizeRemark + '\'' +
                ", items=" + items +
                ", payee='" + payee + '\'' +
                ", reviewer='" + reviewer + '\'' +
                ", drawer='" + drawer + '\'' +
                ", area='" + area + '\'' +
                ", secondHandCarEx=" + secondHandCarEx +
                ", airEx=" + airEx +
                ", motorVehicleEx=" + motorVehicleEx +
                ", roadTollEx=" + roadTollEx +
                ", taxiEx=" + taxiEx +
                ", trainEx=" + trainEx +
                ", busEx=" + busEx +
                ", rider='" + rider + '\'' +
                ", machineEx=" + machineEx +
                ", typeText='" + typeText + '\'' +
                ", title='" + title + '\'' +
                ", logs=" + logs +
                ", typeColor='" + typeColor + '\'' +
                ", entryStatus='" + entryStatus + '\'' +
                ", reason='" + reason + '\'' +
                ", subject='" + subject + '\'' +
                ", colour='" + colour + '\'' +
                ", linkOrderNo='" + linkOrderNo + '\'' +
                ", reportAmount='" + reportAmount + '\'' +
                ", invoiceBillCategoryId='" + invoiceBillCategoryId + '\'' +
                ", invoiceBillCategoryName='" + invoiceBillCategoryName + '\'' +
                ", groupType='" + groupType + '\'' +
                ", statusType='" + statusType + '\'' +
                ", statusTypeStr='" + statusTypeStr + '\'' +
                ", claimStatus='" + claimStatus + '\'' +
                ", claimStatusText='" + claimStatusText + '\'' +
                ", taxRate='" + taxRate + '\'' +
                ", ocr='" + ocr + '\'' +
                ", isSelect=" + isSelect +
                ", deductionTax='" + deductionTax + '\'' +
                ", costId='" + costId + '\'' +
                ", billId='" + billId + '\'' +
                ", checkStatus=" + checkStatus +
                ", valid=" + valid +
                ", invoiceSource='" + invoiceSource + '\'' +
                ", invoiceSourceText='" + invoiceSourceText + '\'' +
                ", stateDesc='" + stateDesc + '\'' +
                ", state=" + state +
                '}';
    }

    /**
     * Wraps the button list so it arrives as a nested object. buttons stays null until setButtons
     * is called. As a static nested class it holds no reference to any InvoiceInfo, so it
     * serializes on its own.
     */
    public static class ButtonClass implements Serializable {
        private List<ButtonItemClass> buttons;

        public List<ButtonItemClass> getButtons() {
            return buttons;
        }

        public void setButtons(List<ButtonItemClass> buttons) {
            this.buttons = buttons;
        }
    }

    /**
     * Describes one button: its name, its action string and two display flags, highlight and warn,
     * both false by default. setAction accepts any string, not just the constants declared below.
     * Because strings from deserialization are separate instances, comparing them with those
     * constants needs equals rather than ==.
     */
    public static class ButtonItemClass implements Serializable {
        /**
         * 按钮是否高亮
         */
        private boolean highlight;

        /**
         * 按钮是否为警示样式
         */
        private boolean warn;

        /**
         * 按钮操作
         */
        private String action;

        /**
         * 按钮名称
         */
        private String name;

        /**
         * 删除
         */
        public static final String DELETE = "DELETE";

        /**
         * 编辑
         */
        public static final String EDIT = "EDIT";

        /**
         * 导入共享夹
         */
        public static final String IMPORT_FOLDER = "IMPORT_FOLDER";

        /**
         * 绑定费用
         */
        public static final String BIND_COST = "BIND_COST";

        /**
         * 查看费用
         */
        public static final String VIEW_COST = "VIEW_COST";

        /**
         * 查看凭证
         */
        public static final String VIEW_BILL = "VIEW_BILL";

        /**
         * 查看邮件
         */
        public static final String VIEW_MAIL = "VIEW_MAIL";
        /**
         * 转发
         */
        public static final String FORWARD = "FORWARD";

        /**
         * Can be null before setAction is called. Writing the comparison as
         * EDIT.equals(getAction()) avoids a NullPointerException in that case.
         */
        public String getAction() {
            return action;
        }

        public String getName() {
            return name;
        }

        public boolean isHighlight() {
            return highlight;
        }

        public boolean isWarn() {
            return warn;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setHighlight(boolean highlight) {
            this.highlight = highlight;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setWarn(boolean warn) {
            this.warn = warn;
        }

    }
}
