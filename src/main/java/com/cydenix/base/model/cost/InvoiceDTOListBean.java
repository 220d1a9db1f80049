/*
 * Holds one invoice record as a serializable, mutable set of fields that callers fill through
 * setters and read back through getters. There is no logic beyond storing and returning values.
 * Scalar fields are plain ints and Strings. Type-specific detail sits in nested sub-bean objects,
 * and line items and logs sit in lists of ItemsBean and LogsBean. Nothing links related fields, so
 * keeping a numeric value and its string form consistent, or choosing which sub-bean to fill, is
 * left to the code that populates the bean.
 */
package com.cydenix.base.model.cost;

import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.model.invoice.BusExInfo;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one and every field starts as
 * null or 0. As a Serializable class with no explicit serialVersionUID, the JVM computes a version
 * id from the class shape, so adding, removing or retyping a field changes it and breaks reading
 * data serialized before the change. Serializing an instance also succeeds only if every non-null
 * nested bean and every list element is itself serializable; otherwise writeObject throws
 * NotSerializableException.
 */
public class InvoiceDTOListBean implements Serializable {
    /**
     * This and the other int status-like fields (allowDeduction, checkStatus, deductionStatus,
     * discernStatus, status) accept any int with no range check. Being primitives, they cannot be
     * null, so "never set" and "set to 0" read back identically as 0.
     */
    private int activated;
    /**
     * This is the first of several nested sub-bean fields (airEx, busEx, fixedEx, machineEx,
     * motorVehicleEx, otherEx, roadTollEx, secondHandCarEx, smallEx, taxiEx, trainEx). Each is
     * null until its setter is called. Nothing here keeps them mutually exclusive or tied to the
     * type fields, so several may be set at once.
     */
    private AirExBean airEx;
    private int allowDeduction;
    /**
     * Money-like fields here (amount, amountTax, deductionTax, faceAmount, tax) are int, unlike
     * ItemsBean, which keeps its amounts as Strings. They hold only whole numbers from -2147483648
     * to 2147483647, so any fraction or larger value must be dealt with by the caller before
     * calling the setter.
     */
    private int amount;
    private int amountTax;
    /**
     * This String is stored independently of amountTax; setting one never updates the other.
     */
    private String amountTaxCn;
    private String area;
    /**
     * The wildcard element type means any List can be stored here. Readers only see elements as
     * Object, and the compiler rejects adding anything but null through the returned list.
     */
    private List<?> attachments;
    private String auctionBank;
    private String auctionPhone;
    private String auctionTaxNo;
    private String automobileType;
    private String barcode;
    /**
     * This is the only field typed from the documents package. It is null unless setBillDTO is
     * called.
     */
    private AssociatedDataInfo billDTO;
    private String billId;
    private String billUniqueCode;
    /**
     * The billing date is kept twice: as this int and as billingDateStr. The two are set by
     * separate setters and never synchronized, so a caller changing one must change the other to
     * keep them in agreement.
     */
    private int billingDate;
    private String billingDateStr;
    private String brandModel;
    /**
     * Unlike the other sub-bean fields, whose types come from this package, this one uses a type
     * imported from the invoice package.
     */
    private BusExInfo busEx;
    private String carNumber;
    private String cargoInformation;
    private String carrierName;
    private String carrierTaxNo;
    private String certificateNo;
    private String checkCode;
    private int checkStatus;
    private String claimStatus;
    private String clientType;
    private String code;
    private String companyId;
    /**
     * createAt and updateAt are ints that stay 0 unless set. Nothing here updates them
     * automatically when other fields change.
     */
    private int createAt;
    private String createBy;
    private String customizeRemark;
    private int deductionStatus;
    private int deductionTax;
    private int discernStatus;
    private String dmv;
    private String draweeName;
    private String draweeTaxNo;
    private String drawer;
    private String engineNo;
    private String entryDepartmentId;
    private String entryId;
    private String entryStatus;
    /**
     * The entry time, like the billing date, is held both as this int and as entryTimeStr, with no
     * code keeping the pair consistent.
     */
    private int entryTime;
    private String entryTimeStr;
    /**
     * This is kept as raw text. The class never parses or validates it, so malformed content is
     * stored and returned unchanged.
     */
    private String extendedJson;
    private int faceAmount;
    private String fileName;
    private FixedExBean fixedEx;
    private String id;
    private String idcardNo;
    private String importCertificateNo;
    private String inspectionListNo;
    /**
     * This holds the caller's list object itself. It is null until set, so readers must handle a
     * null list as well as an empty one.
     */
    private List<ItemsBean> items;
    private String kind;
    /**
     * Like items, this is the list reference passed to setLogs, with no copying or null
     * replacement.
     */
    private List<LogsBean> logs;
    private String machineCode;
    private MachineExBean machineEx;
    private String marketAddress;
    private String marketBank;
    private String marketName;
    private String marketPhone;
    private String marketTaxNo;
    private MotorVehicleExBean motorVehicleEx;
    private String number;
    private String ocr;
    private String originPlace;
    private OtherExBean otherEx;
    private String ownerDepartmentId;
    private String ownerId;
    private String passengersLimited;
    private String payee;
    private String paymentVoucherNo;
    private String pdf;
    private String purchaserAddress;
    private String purchaserAddressPhone;
    private String purchaserBank;
    private String purchaserName;
    private String purchaserPhone;
    private String purchaserTaxNo;
    private String qr;
    private String qrcode;
    private String reason;
    private String receivingClerk;
    /**
     * This is an int that reads 0 when never set, with no range check.
     */
    private int redisExist;
    private String registrationNumber;
    private String remark;
    private String reviewer;
    private RoadTollExBean roadTollEx;
    private String salesAddress;
    private String salesAddressPhone;
    private String salesBank;
    private String salesBankNo;
    private String salesName;
    private String salesPhone;
    private String salesTaxNo;
    /**
     * This is an int with no range check that reads 0 when never set.
     */
    private int second;
    private SecondHandCarExBean secondHandCarEx;
    private SmallExBean smallEx;
    private int status;
    private String subject;
    private int tax;
    private String taxAuthorityName;
    private String taxAuthorityNo;
    /**
     * Like extendedJson, this is opaque text that this class neither parses nor validates.
     */
    private String taxBureauJson;
    private int taxCalendar;
    /**
     * The rate is a String here, while the related tax and amount fields are int. No conversion
     * between them happens in this class.
     */
    private String taxRate;
    private TaxiExBean taxiEx;
    private String templateType;
    private String tonnage;
    private TrainExBean trainEx;
    private String transportRoute;
    private String txHash;
    /**
     * type, typeStr and typeText are three separate Strings. Setting one leaves the other two as
     * they were, so callers must keep them in agreement themselves.
     */
    private String type;
    private String typeStr;
    private String typeText;
    private int updateAt;
    private String updateBy;
    private String vehicleNo;
    private String vehicleType;

    /**
     * Every getter returns its field exactly as stored, with no defaulting or copying. A String or
     * object field reads null and an int field reads 0 until its setter has run.
     */
    public int getActivated() {
        return this.activated;
    }

    public AirExBean getAirEx() {
        return this.airEx;
    }

    public int getAllowDeduction() {
        return this.allowDeduction;
    }

    public int getAmount() {
        return this.amount;
    }

    public int getAmountTax() {
        return this.amountTax;
    }

    public String getAmountTaxCn() {
        return this.amountTaxCn;
    }

    public String getArea() {
        return this.area;
    }

    /**
     * This returns the stored list object, so changes a caller makes to its contents are visible
     * through later calls and to anyone else holding the same list.
     */
    public List<?> getAttachments() {
        return this.attachments;
    }

    public String getAuctionBank() {
        return this.auctionBank;
    }

    public String getAuctionPhone() {
        return this.auctionPhone;
    }

    public String getAuctionTaxNo() {
        return this.auctionTaxNo;
    }

    public String getAutomobileType() {
        return this.automobileType;
    }

    public String getBarcode() {
        return this.barcode;
    }

    public AssociatedDataInfo getBillDTO() {
        return this.billDTO;
    }

    public String getBillId() {
        return this.billId;
    }

    public String getBillUniqueCode() {
        return this.billUniqueCode;
    }

    public int getBillingDate() {
        return this.billingDate;
    }

    public String getBillingDateStr() {
        return this.billingDateStr;
    }

    public String getBrandModel() {
        return this.brandModel;
    }

    public BusExInfo getBusEx() {
        return this.busEx;
    }

    public String getCarNumber() {
        return this.carNumber;
    }

    public String getCargoInformation() {
        return this.cargoInformation;
    }

    public String getCarrierName() {
        return this.carrierName;
    }

    public String getCarrierTaxNo() {
        return this.carrierTaxNo;
    }

    public String getCertificateNo() {
        return this.certificateNo;
    }

    public String getCheckCode() {
        return this.checkCode;
    }

    public int getCheckStatus() {
        return this.checkStatus;
    }

    public String getClaimStatus() {
        return this.claimStatus;
    }

    public String getClientType() {
        return this.clientType;
    }

    public String getCode() {
        return this.code;
    }

    public String getCompanyId() {
        return this.companyId;
    }

    public int getCreateAt() {
        return this.createAt;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public String getCustomizeRemark() {
        return this.customizeRemark;
    }

    public int getDeductionStatus() {
        return this.deductionStatus;
    }

    public int getDeductionTax() {
        return this.deductionTax;
    }

    public int getDiscernStatus() {
        return this.discernStatus;
    }

    public String getDmv() {
        return this.dmv;
    }

    public String getDraweeName() {
        return this.draweeName;
    }

    public String getDraweeTaxNo() {
        return this.draweeTaxNo;
    }

    public String getDrawer() {
        return this.drawer;
    }

    public String getEngineNo() {
        return this.engineNo;
    }

    public String getEntryDepartmentId() {
        return this.entryDepartmentId;
    }

    public String getEntryId() {
        return this.entryId;
    }

    public String getEntryStatus() {
        return this.entryStatus;
    }

    public int getEntryTime() {
        return this.entryTime;
    }

    public String getEntryTimeStr() {
        return this.entryTimeStr;
    }

    public String getExtendedJson() {
        return this.extendedJson;
    }

    public int getFaceAmount() {
        return this.faceAmount;
    }

    public String getFileName() {
        return this.fileName;
    }

    public FixedExBean getFixedEx() {
        return this.fixedEx;
    }

    public String getId() {
        return this.id;
    }

    public String getIdcardNo() {
        return this.idcardNo;
    }

    public String getImportCertificateNo() {
        return this.importCertificateNo;
    }

    public String getInspectionListNo() {
        return this.inspectionListNo;
    }

    /**
     * This returns the same list instance given to setItems, not a copy, and may return null.
     * Iterating without a null check throws NullPointerException on a bean whose items were never
     * set.
     */
    public List<ItemsBean> getItems() {
        return this.items;
    }

    public String getKind() {
        return this.kind;
    }

    /**
     * Like getItems, this hands back the stored list reference or null.
     */
    public List<LogsBean> getLogs() {
        return this.logs;
    }

    public String getMachineCode() {
        return this.machineCode;
    }

    public MachineExBean getMachineEx() {
        return this.machineEx;
    }

    public String getMarketAddress() {
        return this.marketAddress;
    }

    public String getMarketBank() {
        return this.marketBank;
    }

    public String getMarketName() {
        return this.marketName;
    }

    public String getMarketPhone() {
        return this.marketPhone;
    }

    public String getMarketTaxNo() {
        return this.marketTaxNo;
    }

    public MotorVehicleExBean getMotorVehicleEx() {
        return this.motorVehicleEx;
    }

    public String getNumber() {
        return this.number;
    }

    public String getOcr() {
        return this.ocr;
    }

    public String getOriginPlace() {
        return this.originPlace;
    }

    public OtherExBean getOtherEx() {
        return this.otherEx;
    }

    public String getOwnerDepartmentId() {
        return this.ownerDepartmentId;
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public String getPassengersLimited() {
        return this.passengersLimited;
    }

    public String getPayee() {
        return this.payee;
    }

    public String getPaymentVoucherNo() {
        return this.paymentVoucherNo;
    }

    public String getPdf() {
        return this.pdf;
    }

    public String getPurchaserAddress() {
        return this.purchaserAddress;
    }

    public String getPurchaserAddressPhone() {
        return this.purchaserAddressPhone;
    }

    public String getPurchaserBank() {
        return this.purchaserBank;
    }

    public String getPurchaserName() {
        return this.purchaserName;
    }

    public String getPurchaserPhone() {
        return this.purchaserPhone;
    }

    public String getPurchaserTaxNo() {
        return this.purchaserTaxNo;
    }

    public String getQr() {
        return this.qr;
    }

    public String getQrcode() {
        return this.qrcode;
    }

    public String getReason() {
        return this.reason;
    }

    public String getReceivingClerk() {
        return this.receivingClerk;
    }

    public int getRedisExist() {
        return this.redisExist;
    }

    public String getRegistrationNumber() {
        return this.registrationNumber;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getReviewer() {
        return this.reviewer;
    }

    public RoadTollExBean getRoadTollEx() {
        return this.roadTollEx;
    }

    public String getSalesAddress() {
        return this.salesAddress;
    }

    public String getSalesAddressPhone() {
        return this.salesAddressPhone;
    }

    public String getSalesBank() {
        return this.salesBank;
    }

    public String getSalesBankNo() {
        return this.salesBankNo;
    }

    public String getSalesName() {
        return this.salesName;
    }

    public String getSalesPhone() {
        return this.salesPhone;
    }

    public String getSalesTaxNo() {
        return this.salesTaxNo;
    }

    public int getSecond() {
        return this.second;
    }

    public SecondHandCarExBean getSecondHandCarEx() {
        return this.secondHandCarEx;
    }

    public SmallExBean getSmallEx() {
        return this.smallEx;
    }

    public int getStatus() {
        return this.status;
    }

    public String getSubject() {
        return this.subject;
    }

    public int getTax() {
        return this.tax;
    }

    public String getTaxAuthorityName() {
        return this.taxAuthorityName;
    }

    public String getTaxAuthorityNo() {
        return this.taxAuthorityNo;
    }

    public String getTaxBureauJson() {
        return this.taxBureauJson;
    }

    public int getTaxCalendar() {
        return this.taxCalendar;
    }

    public String getTaxRate() {
        return this.taxRate;
    }

    public TaxiExBean getTaxiEx() {
        return this.taxiEx;
    }

    public String getTemplateType() {
        return this.templateType;
    }

    public String getTonnage() {
        return this.tonnage;
    }

    public TrainExBean getTrainEx() {
        return this.trainEx;
    }

    public String getTransportRoute() {
        return this.transportRoute;
    }

    public String getTxHash() {
        return this.txHash;
    }

    public String getType() {
        return this.type;
    }

    public String getTypeStr() {
        return this.typeStr;
    }

    public String getTypeText() {
        return this.typeText;
    }

    public int getUpdateAt() {
        return this.updateAt;
    }

    public String getUpdateBy() {
        return this.updateBy;
    }

    public String getVehicleNo() {
        return this.vehicleNo;
    }

    public String getVehicleType() {
        return this.vehicleType;
    }

    /**
     * Every setter simply assigns its argument. There is no validation, trimming or null check, so
     * nulls and empty strings are stored as given, and a later call overwrites the earlier value.
     */
    public void setActivated(int activated) {
        this.activated = activated;
    }

    /**
     * Several sub-bean setters use parameter names ending in Bean while the fields do not. The
     * assignment works the same either way.
     */
    public void setAirEx(AirExBean airExBean) {
        this.airEx = airExBean;
    }

    public void setAllowDeduction(int allowDeduction) {
        this.allowDeduction = allowDeduction;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAmountTax(int amountTax) {
        this.amountTax = amountTax;
    }

    public void setAmountTaxCn(String amountTaxCn) {
        this.amountTaxCn = amountTaxCn;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * This accepts a list of any element type and keeps the reference, so later changes to the
     * caller's list show through this bean.
     */
    public void setAttachments(List<?> attachments) {
        this.attachments = attachments;
    }

    public void setAuctionBank(String auctionBank) {
        this.auctionBank = auctionBank;
    }

    public void setAuctionPhone(String auctionPhone) {
        this.auctionPhone = auctionPhone;
    }

    public void setAuctionTaxNo(String auctionTaxNo) {
        this.auctionTaxNo = auctionTaxNo;
    }

    public void setAutomobileType(String automobileType) {
        this.automobileType = automobileType;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * This stores the given object reference, and null clears the link.
     */
    public void setBillDTO(AssociatedDataInfo billDTOBean) {
        this.billDTO = billDTOBean;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillUniqueCode(String billUniqueCode) {
        this.billUniqueCode = billUniqueCode;
    }

    /**
     * This updates only the int form, and billingDateStr keeps its previous value. For example,
     * calling setBillingDate(5) on a bean whose billingDateStr is null leaves billingDateStr null.
     */
    public void setBillingDate(int billingDate) {
        this.billingDate = billingDate;
    }

    public void setBillingDateStr(String billingDateStr) {
        this.billingDateStr = billingDateStr;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public void setBusEx(BusExInfo busExBean) {
        this.busEx = busExBean;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCargoInformation(String cargoInformation) {
        this.cargoInformation = cargoInformation;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setCarrierTaxNo(String carrierTaxNo) {
        this.carrierTaxNo = carrierTaxNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCustomizeRemark(String customizeRemark) {
        this.customizeRemark = customizeRemark;
    }

    public void setDeductionStatus(int deductionStatus) {
        this.deductionStatus = deductionStatus;
    }

    public void setDeductionTax(int deductionTax) {
        this.deductionTax = deductionTax;
    }

    public void setDiscernStatus(int discernStatus) {
        this.discernStatus = discernStatus;
    }

    public void setDmv(String dmv) {
        this.dmv = dmv;
    }

    public void setDraweeName(String draweeName) {
        this.draweeName = draweeName;
    }

    public void setDraweeTaxNo(String draweeTaxNo) {
        this.draweeTaxNo = draweeTaxNo;
    }

    public void setDrawer(String drawer) {
        this.drawer = drawer;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public void setEntryDepartmentId(String entryDepartmentId) {
        this.entryDepartmentId = entryDepartmentId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public void setEntryStatus(String entryStatus) {
        this.entryStatus = entryStatus;
    }

    /**
     * This changes only entryTime. entryTimeStr must be set separately to match.
     */
    public void setEntryTime(int entryTime) {
        this.entryTime = entryTime;
    }

    public void setEntryTimeStr(String entryTimeStr) {
        this.entryTimeStr = entryTimeStr;
    }

    public void setExtendedJson(String extendedJson) {
        this.extendedJson = extendedJson;
    }

    public void setFaceAmount(int faceAmount) {
        this.faceAmount = faceAmount;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFixedEx(FixedExBean fixedExBean) {
        this.fixedEx = fixedExBean;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }

    public void setImportCertificateNo(String importCertificateNo) {
        this.importCertificateNo = importCertificateNo;
    }

    public void setInspectionListNo(String inspectionListNo) {
        this.inspectionListNo = inspectionListNo;
    }

    /**
     * This keeps the caller's list instead of copying it, so adding to or clearing that list
     * afterwards alters this bean's items too.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * Like setItems, this keeps the list reference given, and null is allowed.
     */
    public void setLogs(List<LogsBean> logs) {
        this.logs = logs;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public void setMachineEx(MachineExBean machineExBean) {
        this.machineEx = machineExBean;
    }

    public void setMarketAddress(String marketAddress) {
        this.marketAddress = marketAddress;
    }

    public void setMarketBank(String marketBank) {
        this.marketBank = marketBank;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setMarketPhone(String marketPhone) {
        this.marketPhone = marketPhone;
    }

    public void setMarketTaxNo(String marketTaxNo) {
        this.marketTaxNo = marketTaxNo;
    }

    public void setMotorVehicleEx(MotorVehicleExBean motorVehicleExBean) {
        this.motorVehicleEx = motorVehicleExBean;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOcr(String ocr) {
        this.ocr = ocr;
    }

    public void setOriginPlace(String originPlace) {
        this.originPlace = originPlace;
    }

    public void setOtherEx(OtherExBean otherExBean) {
        this.otherEx = otherExBean;
    }

    public void setOwnerDepartmentId(String ownerDepartmentId) {
        this.ownerDepartmentId = ownerDepartmentId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPassengersLimited(String passengersLimited) {
        this.passengersLimited = passengersLimited;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public void setPaymentVoucherNo(String paymentVoucherNo) {
        this.paymentVoucherNo = paymentVoucherNo;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public void setPurchaserAddress(String purchaserAddress) {
        this.purchaserAddress = purchaserAddress;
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

    public void setPurchaserPhone(String purchaserPhone) {
        this.purchaserPhone = purchaserPhone;
    }

    public void setPurchaserTaxNo(String purchaserTaxNo) {
        this.purchaserTaxNo = purchaserTaxNo;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReceivingClerk(String receivingClerk) {
        this.receivingClerk = receivingClerk;
    }

    public void setRedisExist(int redisExist) {
        this.redisExist = redisExist;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public void setRoadTollEx(RoadTollExBean roadTollExBean) {
        this.roadTollEx = roadTollExBean;
    }

    public void setSalesAddress(String salesAddress) {
        this.salesAddress = salesAddress;
    }

    public void setSalesAddressPhone(String salesAddressPhone) {
        this.salesAddressPhone = salesAddressPhone;
    }

    public void setSalesBank(String salesBank) {
        this.salesBank = salesBank;
    }

    public void setSalesBankNo(String salesBankNo) {
        this.salesBankNo = salesBankNo;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public void setSalesPhone(String salesPhone) {
        this.salesPhone = salesPhone;
    }

    public void setSalesTaxNo(String salesTaxNo) {
        this.salesTaxNo = salesTaxNo;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setSecondHandCarEx(SecondHandCarExBean secondHandCarExBean) {
        this.secondHandCarEx = secondHandCarExBean;
    }

    public void setSmallEx(SmallExBean smallExBean) {
        this.smallEx = smallExBean;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public void setTaxAuthorityName(String taxAuthorityName) {
        this.taxAuthorityName = taxAuthorityName;
    }

    public void setTaxAuthorityNo(String taxAuthorityNo) {
        this.taxAuthorityNo = taxAuthorityNo;
    }

    public void setTaxBureauJson(String taxBureauJson) {
        this.taxBureauJson = taxBureauJson;
    }

    public void setTaxCalendar(int taxCalendar) {
        this.taxCalendar = taxCalendar;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setTaxiEx(TaxiExBean taxiExBean) {
        this.taxiEx = taxiExBean;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public void setTrainEx(TrainExBean trainExBean) {
        this.trainEx = trainExBean;
    }

    public void setTransportRoute(String transportRoute) {
        this.transportRoute = transportRoute;
    }

    public void setTxHash(String txHash) {
        this.txHash = txHash;
    }

    /**
     * This leaves typeStr and typeText untouched, so the three type fields can disagree after this
     * call.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public void setUpdateAt(int updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    /**
     * This is the last of the plain setters. Like the others, it stores the value as given and
     * returns nothing.
     */
    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
