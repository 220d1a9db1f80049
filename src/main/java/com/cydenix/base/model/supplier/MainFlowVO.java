/*
 * Holds one approval-flow record as a mutable serializable bean: bill and template identity,
 * company and department, amounts, timestamps, submitter, status, and the flow itself as raw JSON
 * text. Every field has a plain getter and setter. No method parses, validates or derives one
 * field from another. Amounts are kept as strings and times as primitive longs, so a missing time
 * reads as 0. CorrespondentDetailVO holds one instance in its mainFlowInfo field.
 */
package com.cydenix.base.model.supplier;

import java.io.Serializable;

/**
 * No equals or hashCode is declared, so two instances are equal only when they are the same
 * object, even if their ids match. With no serialVersionUID, Java computes the serial version from
 * the class shape, and member changes alter it.
 */
public class MainFlowVO implements Serializable {

    /**
     * 代理人
     */
    private String agentUserId;
    /**
     * 审批金额
     */
    private String amount;
    /**
     * 审批结束时间
     */
    private long auditAt;
    /**
     * 表单编号
     */
    private String billId;
    /**
     * 表单编号
     */
    private String billNo;
    /**
     * 模板id
     */
    private String billTemplateId;
    /**
     * 单据logo
     */
    private String billTemplateLogo;
    /**
     * 单据名称
     */
    private String billTemplateName;
    /**
     * 公司id
     */
    private String companyId;
    /**
     * 所属公司
     */
    private String companyName;
    /**
     * 流程创建时间
     */
    private long createAt;
    /**
     * 创建人id
     */
    private String createBy;
    /**
     * 币种code
     */
    private String currencyCode;
    /**
     * 所属部门id
     */
    private String departmentId;
    /**
     * 所属部门
     */
    private String departmentName;
    /**
     * 审批流json
     */
    private String flowJson;
    /**
     * 组id
     */
    private String groupId;
    /**
     * 审批流id
     */
    private String id;
    /**
     * 原币种金额
     */
    private String originalCurrencyAmount;
    /**
     * 审批说明
     */
    private String reason;
    /**
     * 审批流程状态
     */
    private String status;
    /**
     * 提交人id
     */
    private String submitUserId;
    /**
     * 提交人姓名
     */
    private String submitUserName;
    /**
     * 类型
     */
    private String type;
    /**
     * 修改时间
     */
    private long updateAt;
    /**
     * 修改人
     */
    private String updateBy;

    public String getAgentUserId() {
        return agentUserId;
    }

    /**
     * Returned as stored text with no numeric parsing. A caller doing arithmetic must parse it
     * itself and handle null or non-numeric values.
     */
    public String getAmount() {
        return amount;
    }

    /**
     * A primitive long, so 0 is returned while no end time has been set.
     */
    public long getAuditAt() {
        return auditAt;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillTemplateId() {
        return billTemplateId;
    }

    public String getBillTemplateLogo() {
        return billTemplateLogo;
    }

    public String getBillTemplateName() {
        return billTemplateName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * createAt, updateAt and auditAt are kept independently. No code here checks their order
     * against one another.
     */
    public long getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * Returns the flow as unparsed text. This class never validates it, so a malformed value only
     * surfaces where a caller parses it.
     */
    public String getFlowJson() {
        return flowJson;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    /**
     * Held apart from amount and from currencyCode. No conversion between the two amounts happens
     * here.
     */
    public String getOriginalCurrencyAmount() {
        return originalCurrencyAmount;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Any string is accepted and returned unchanged. This class defines no fixed set of status
     * values.
     */
    public String getStatus() {
        return status;
    }

    public String getSubmitUserId() {
        return submitUserId;
    }

    public String getSubmitUserName() {
        return submitUserName;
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

    public void setAgentUserId(String agentUserId) {
        this.agentUserId = agentUserId;
    }

    /**
     * Accepts any string, including null or non-numeric text, because no parsing happens on the
     * way in.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuditAt(long auditAt) {
        this.auditAt = auditAt;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillTemplateId(String billTemplateId) {
        this.billTemplateId = billTemplateId;
    }

    public void setBillTemplateLogo(String billTemplateLogo) {
        this.billTemplateLogo = billTemplateLogo;
    }

    public void setBillTemplateName(String billTemplateName) {
        this.billTemplateName = billTemplateName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * Stores the text as given. Parsing and validation are left to the code that reads it.
     */
    public void setFlowJson(String flowJson) {
        this.flowJson = flowJson;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginalCurrencyAmount(String originalCurrencyAmount) {
        this.originalCurrencyAmount = originalCurrencyAmount;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubmitUserId(String submitUserId) {
        this.submitUserId = submitUserId;
    }

    public void setSubmitUserName(String submitUserName) {
        this.submitUserName = submitUserName;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Does not touch updateBy. The time and the user who made the change must be set separately.
     */
    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    /**
     * Stores the value as given, with no link to createBy.
     */
    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }
}
