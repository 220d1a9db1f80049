/*
 * Holds one correspondent's details as a mutable bean: plain fields, a getter and a setter for
 * most of them, and an identity based on id alone. No method derives one field from another. Each
 * display text, such as operatorBy, operaDate, typeText, currencySettingText or taxRateText, must
 * be set by the caller alongside its ID or raw value. Nested objects and lists are stored and
 * returned as the same references, so caller and bean share them. MainFlowVO, PaymentAccountDTO
 * and CorrespondentLabelDTO from this package are held as nested parts, and each implements
 * Serializable like this class.
 */
package com.cydenix.base.model.supplier;

import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.documents.DocumentRecordsBean;
import com.cydenix.base.model.documents.FlowCountersignInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * No constructor is declared, so the implicit no-argument one leaves every reference field null,
 * every int and long field 0 and isDefault false until a setter runs. The class declares no
 * serialVersionUID, so Java computes one from the class shape. Adding, removing or retyping
 * members changes that value and makes earlier serialized bytes unreadable. Java serialization of
 * an instance succeeds only if every non-null object it references, including each list and its
 * elements, is itself serializable.
 */
public class CorrespondentDetailVO implements Serializable {

    /**
     * 操作人
     */
    private String operator;
    /**
     * 操作人，显示字段
     */
    private String operatorBy;
    /**
     * 操作时间
     */
    private long createAt;
    /**
     * 操作时间，显示字段
     */
    private String operaDate;
    /**
     * 客商大类ID
     */
    private String typeId;
    /**
     * 往来单位大类
     */
    private String typeText;
    /**
     * 客户名称
     */
    private String correspondentCategoryName;
    /**
     * 客商编号
     */
    private String correspondentCode;
    /**
     * 往来单位名称
     */
    private String correspondentName;
    /**
     * 所属公司id
     */
    private String companyId;
    /**
     * 联系人
     */
    private String contact;
    /**
     * 联系人电话
     */
    private String contactPhone;
    /**
     * 货币ID
     */
    private String currencySettingId;
    /**
     * 货币名称
     */
    private String currencySettingText;
    /**
     * 所属部门ID
     */
    private String departmentId;
    /**
     * 所属部门
     */
    private String departmentName;
    /**
     * 所属公司
     */
    private String companyName;
    /**
     * 所属公司
     */
    private List<NameVO> companyList;
    /**
     * 地址
     */
    private String address;
    /**
     * 备注
     */
    private String remark;
    /**
     * 税号
     */
    private String taxCode;
    /**
     * 税率
     */
    private String taxRateId;
    /**
     * 税率名称
     */
    private String taxRateText;
    /**
     * 注册电话
     */
    private String registerPhone;
    /**
     * 开户行名称
     */
    private String bank;
    /**
     * 银行账户
     */
    private String account;
    /**
     * 支行(3位数的总行)
     */
    private String openBank;
    /**
     * 支行(支行下面的分行，不一定有)
     */
    private String subOpenBank;
    /**
     * 客商大类
     */
    private String resourceName;
    /* the correspondent category (document type) and how it was added */
    private String category;
    /**
     * Starts at 0 until setAddType is called, and no code here checks which values are allowed.
     */
    private int addType;
    /**
     * 新增修改用的客商大类来源
     */
    private int resource;
    /**
     * 客商单位
     */
    private String name;
    /**
     * 新增修改用的可查看范围
     */
    private int visibleRange;
    /**
     * 往来标签名称
     */
    private String labelNames;
    /**
     * 往来单位标签ID
     */
    private List<CorrespondentLabelDTO> labels;

    /**
     * bankBranch, bankNumber and bankName form a second set of bank fields, separate from bank,
     * openBank and subOpenBank above. No code here copies between the two sets, so a caller that
     * fills one set leaves the other unchanged.
     */
    private String bankBranch;

    private String bankNumber;

    private String bankName;

    /**
     * Numeric approval status, with no link in this class to approvalStatusStr or
     * newApprovalStatusStr. A caller that changes the number must also update both texts. An unset
     * status reads as 0, the same as an explicit 0.
     */
    private int approvalStatus;

    private String approvalStatusStr;

    /**
     * A primitive long, so an absent value reads as 0 rather than null. The class stores it as
     * given and never converts or formats it.
     */
    private long approvalTime;

    private String externalCode;

    /**
     * The only field that equals and hashCode look at. Two instances with the same id are equal
     * even when every other field differs. Two instances whose ids are both null are also equal to
     * each other.
     */
    private String id;

    /**
     * 新版审批状态，包含待终审状态
     */
    private String newApprovalStatusStr;

    /**
     * 审批操作人Id，审批中包含多个人时会有多个，以“，”隔开
     */
    private String approvalUserId;
    /**
     * 审批日志信息
     */
    private List<DocumentRecordsBean> operateLogList;
    /**
     * 弹出框内容
     */
    private String message;

    private List<String> buttonLight;
    /**
     * 长按菜单
     */
    private List<String> buttonList;

    /**
     * 审批流
     */
    private List<FlowCountersignInfo> billFlowList;
    /**
     * 审批流，另外一个接口返回的字段
     */
    private MainFlowVO mainFlowInfo;
    /**
     * 多银行账户列表
     */
    private List<BankCardInfo> bankAccounts;
    /**
     * 单银行账户对象
     */
    private BankCardInfo bankAccount;

    /**
     * 往来单位的默认付款账户
     */
    private PaymentAccountDTO paymentAccountDTO;

    /**
     * 是否是默认状态
     */
    private boolean isDefault;
    /**
     * 创建人
     */
    private String createBy;
    /**
     * 创建人姓名
     */
    private String createUserName;
    /**
     * 公司银行账户ID
     */
    private String companyBankAccountId;
    /**
     * 公司银行账户信息
     */
    private String companyBankAccountInfo;
    /**
     *  公司银行账户显示信息
     */
    private String companyBankAccountText;
    /**
     * 往来单位付款账户
     */
    private String relationUnitPaymentId;
    /**
     * 往来单位付款账户名称
     */
    private String relationUnitPaymentText;

    /**
     * Like the other bank getters, this returns the stored string as is. Bank data can also come
     * from bankAccount, bankAccounts or paymentAccountDTO, and no method here reconciles them.
     */
    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns 0 both for a status of 0 and for a bean whose status was never set.
     */
    public int getApprovalStatus() {
        return approvalStatus;
    }

    public String getApprovalStatusStr() {
        return approvalStatusStr;
    }

    public long getApprovalTime() {
        return approvalTime;
    }

    public String getApprovalUserId() {
        return approvalUserId;
    }

    public String getBank() {
        return bank;
    }

    /**
     * The single account is held apart from the bankAccounts list. Nothing keeps it a member of
     * that list or in step with it.
     */
    public BankCardInfo getBankAccount() {
        return bankAccount;
    }

    /**
     * Returns the stored list itself, or null if none was set. Adding or removing entries through
     * the returned list changes this object.
     */
    public List<BankCardInfo> getBankAccounts() {
        return bankAccounts;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    /**
     * billFlowList and mainFlowInfo are two independent flow holders, and neither is filled from
     * the other. A reader must check whichever one its data source populated.
     */
    public List<FlowCountersignInfo> getBillFlowList() {
        return billFlowList;
    }

    public List<String> getButtonLight() {
        return buttonLight;
    }

    public List<String> getButtonList() {
        return buttonList;
    }

    public String getCompanyBankAccountId() {
        return companyBankAccountId;
    }

    public String getCompanyBankAccountInfo() {
        return companyBankAccountInfo;
    }

    public String getCompanyBankAccountText() {
        return companyBankAccountText;
    }

    public String getCompanyId() {
        return companyId;
    }

    /**
     * Returns the same list instance that setCompanyList stored, not a copy, or null when unset.
     */
    public List<NameVO> getCompanyList() {
        return companyList;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContact() {
        return contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCorrespondentCategoryName() {
        return correspondentCategoryName;
    }

    public String getCorrespondentCode() {
        return correspondentCode;
    }

    public String getCorrespondentName() {
        return correspondentName;
    }

    /**
     * Returns 0 when never set. operaDate holds separate display text that this class never
     * derives from this value.
     */
    public long getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCurrencySettingId() {
        return currencySettingId;
    }

    public String getCurrencySettingText() {
        return currencySettingText;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getExternalCode() {
        return externalCode;
    }

    public String getId() {
        return id;
    }

    public String getLabelNames() {
        return labelNames;
    }

    /**
     * Returns the shared label list, or null. labelNames is a separate string that is not rebuilt
     * from these entries.
     */
    public List<CorrespondentLabelDTO> getLabels() {
        return labels;
    }

    /**
     * Returns the nested flow object by reference, so edits to it through the result show up in
     * this bean.
     */
    public MainFlowVO getMainFlowInfo() {
        return mainFlowInfo;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getNewApprovalStatusStr() {
        return newApprovalStatusStr;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getOperaDate() {
        return operaDate;
    }

    /**
     * Returns the shared log list unchanged, in whatever order the caller stored it.
     */
    public List<DocumentRecordsBean> getOperateLogList() {
        return operateLogList;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorBy() {
        return operatorBy;
    }

    /**
     * The nested account keeps its own isDefault flag, which is separate from this bean's
     * isDefault.
     */
    public PaymentAccountDTO getPaymentAccountDTO() {
        return paymentAccountDTO;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public String getRelationUnitPaymentId() {
        return relationUnitPaymentId;
    }

    public String getRelationUnitPaymentText() {
        return relationUnitPaymentText;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The numeric resource and the resourceName text are stored independently. Setting one does
     * not update the other.
     */
    public int getResource() {
        return resource;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getSubOpenBank() {
        return subOpenBank;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public String getTaxRateId() {
        return taxRateId;
    }

    public String getTaxRateText() {
        return taxRateText;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeText() {
        return typeText;
    }

    public int getVisibleRange() {
        return visibleRange;
    }

    /**
     * Hash built from id alone, matching equals. Changing id changes the hash. An instance kept
     * in a HashSet or used as a HashMap key must not have id changed while stored, or it can no
     * longer be found.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    /**
     * Together with setDefault, JavaBeans introspection exposes this boolean as a property named
     * default rather than isDefault.
     */
    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Identity rests on id alone. Worked case: two beans with id "a" and different names are
     * equal, and beans with ids "a" and null are not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The null check runs first, so getClass is never called on null. Comparing exact classes
        // instead of using instanceof means a subclass instance is never equal to a plain
        // instance, even with the same id, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass())
            return false;
        CorrespondentDetailVO correspondentDetailVO = (CorrespondentDetailVO) obj;
        // Objects.equals treats two null ids as equal and one null id as unequal, without
        // throwing.
        return Objects.equals(id, correspondentDetailVO.id);
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setApprovalStatusStr(String approvalStatusStr) {
        this.approvalStatusStr = approvalStatusStr;
    }

    public void setApprovalTime(long approvalTime) {
        this.approvalTime = approvalTime;
    }

    /**
     * The separated user ids are stored as a single string, exactly as passed. This class never
     * splits or checks them, so readers must split the string themselves.
     */
    public void setApprovalUserId(String approvalUserId) {
        this.approvalUserId = approvalUserId;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankAccount(BankCardInfo bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list are visible
     * through this bean.
     */
    public void setBankAccounts(List<BankCardInfo> bankAccounts) {
        this.bankAccounts = bankAccounts;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setBillFlowList(List<FlowCountersignInfo> billFlowList) {
        this.billFlowList = billFlowList;
    }

    public void setButtonLight(List<String> buttonLight) {
        this.buttonLight = buttonLight;
    }

    public void setButtonList(List<String> buttonList) {
        this.buttonList = buttonList;
    }

    public void setCompanyBankAccountId(String companyBankAccountId) {
        this.companyBankAccountId = companyBankAccountId;
    }

    public void setCompanyBankAccountInfo(String companyBankAccountInfo) {
        this.companyBankAccountInfo = companyBankAccountInfo;
    }

    public void setCompanyBankAccountText(String companyBankAccountText) {
        this.companyBankAccountText = companyBankAccountText;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Stores the list reference as given. Null and empty lists are both accepted.
     */
    public void setCompanyList(List<NameVO> companyList) {
        this.companyList = companyList;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCorrespondentCategoryName(String correspondentCategoryName) {
        this.correspondentCategoryName = correspondentCategoryName;
    }

    public void setCorrespondentCode(String correspondentCode) {
        this.correspondentCode = correspondentCode;
    }

    public void setCorrespondentName(String correspondentName) {
        this.correspondentName = correspondentName;
    }

    /**
     * Does not refresh operaDate. The display text must be set separately to match.
     */
    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setCurrencySettingId(String currencySettingId) {
        this.currencySettingId = currencySettingId;
    }

    public void setCurrencySettingText(String currencySettingText) {
        this.currencySettingText = currencySettingText;
    }

    /**
     * Writes the isDefault field. Nothing here clears the flag on other beans, so keeping a single
     * default is up to the caller.
     */
    public void setDefault(boolean defalt) {
        isDefault = defalt;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setExternalCode(String externalCode) {
        this.externalCode = externalCode;
    }

    /**
     * Accepts any value, including null. After the call, equality with other beans depends only on
     * the new id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setLabelNames(String labelNames) {
        this.labelNames = labelNames;
    }

    /**
     * Does not rebuild labelNames from the new list, so the two can disagree until both are set.
     */
    public void setLabels(List<CorrespondentLabelDTO> labels) {
        this.labels = labels;
    }

    public void setMainFlowInfo(MainFlowVO mainFlowInfo) {
        this.mainFlowInfo = mainFlowInfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Independent of approvalStatusStr and approvalStatus, so each must be set on its own.
     */
    public void setNewApprovalStatusStr(String newApprovalStatusStr) {
        this.newApprovalStatusStr = newApprovalStatusStr;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setOperaDate(String operaDate) {
        this.operaDate = operaDate;
    }

    public void setOperateLogList(List<DocumentRecordsBean> operateLogList) {
        this.operateLogList = operateLogList;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorBy(String operatorBy) {
        this.operatorBy = operatorBy;
    }

    /**
     * Stores the nested account by reference, so later changes to that object are visible through
     * this bean.
     */
    public void setPaymentAccountDTO(PaymentAccountDTO paymentAccountDTO) {
        this.paymentAccountDTO = paymentAccountDTO;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public void setRelationUnitPaymentId(String relationUnitPaymentId) {
        this.relationUnitPaymentId = relationUnitPaymentId;
    }

    public void setRelationUnitPaymentText(String relationUnitPaymentText) {
        this.relationUnitPaymentText = relationUnitPaymentText;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    /**
     * May be left null when no sub-branch exists. No code here substitutes openBank in that case.
     */
    public void setSubOpenBank(String subOpenBank) {
        this.subOpenBank = subOpenBank;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public void setTaxRateId(String taxRateId) {
        this.taxRateId = taxRateId;
    }

    public void setTaxRateText(String taxRateText) {
        this.taxRateText = taxRateText;
    }

    /**
     * Does not update typeText. The ID and its display text must be set together to stay
     * consistent.
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public void setVisibleRange(int visibleRange) {
        this.visibleRange = visibleRange;
    }

    /**
     * Stored as given, with no check on its value.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }
}
