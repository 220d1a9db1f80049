/*
 * Mirrors one row of a budget table: an entry under a total budget, tied to a company and to a
 * dimension such as company, department or cost type, with parent links that form a tree. Amounts
 * are kept as strings and timestamps as longs, so any arithmetic or date handling is done by
 * callers. The class is a plain serializable bean; every field is set and read through its
 * accessor with no checks or derived values.
 */
package com.cydenix.base.model.documents.budget;

import java.io.Serializable;

/**
 * 预算层面事项
 */
public class BudgetItem implements Serializable {
    /**
     * 事项id
     */
    private String id;
    /**
     * 总预算id
     */
    private String budgetId;
    /**
     * 计算预算日期
     */
    private long createAt;
    /**
     * 预算编制ID
     */
    private String createBy;
    /**
     * Last-change time and actor; the long reads 0 and the string null until set.
     */
    private long updateAt;
    private String updateBy;
    /**
     * 单据预算提交人类型（USER(操作人)，DEPT(申请人部门)）
     */
    private String preparerType;
    /**
     * 预算提交人部门id
     */
    private String preparerDeptId;
    /**
     * 预算提交人id
     */
    private String preparerUserId;
    /**
     * 是否启用
     */
    private int activated;
    /**
     * 预算层面（COMPANY(公司)，DEPT(部门)，COST_CATEGORY(费用类型)）
     */
    private String dimensionType;
    /**
     * 层级
     */
    private long level;
    /**
     * 父层级ID
     */
    private String parentId;
    /**
     * 是否有子类
     */
    private boolean hasSub;
    /**
     * 初始预算
     */
    private String initialAmount;
    /**
     * 增量预算
     */
    private String changeAmount;
    /**
     * 终版预算
     */
    private String finalAmount;
    /**
     * 公司ID
     */
    private String companyId;
    /**
     * 预算层面ID（公司，部门为部门id，费用类型为费用类型编码）
     */
    private String dimensionId;
    /**
     * 预算层面名称
     */
    private String dimensionIdText;
    /**
     * 预算类型父id
     */
    private String dimensionParentId;
    /**
     * 费用类型id
     */
    private String costTypeIdJson;
    /**
     * 费用类型名称
     */
    private String costTypeIdText;
    /**
     * 金额类型
     */
    private String amountText;

    /**
     * activated is an int, not a boolean, so callers compare it against whatever numeric codes the
     * data uses; it reads 0 until set.
     */
    public int getActivated() {
        return activated;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getBudgetId() {
        return budgetId;
    }

    /**
     * Amounts come back as the stored strings, with no parsing or defaulting, so an unset amount
     * is null rather than zero.
     */
    public String getChangeAmount() {
        return changeAmount;
    }

    public String getCompanyId() {
        return companyId;
    }

    /**
     * Returned as stored; no parsing of the cost type ids happens in this class.
     */
    public String getCostTypeIdJson() {
        return costTypeIdJson;
    }

    public String getCostTypeIdText() {
        return costTypeIdText;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getDimensionId() {
        return dimensionId;
    }

    public String getDimensionIdText() {
        return dimensionIdText;
    }

    /**
     * dimensionParentId is separate from parentId and the two are not linked in this class.
     */
    public String getDimensionParentId() {
        return dimensionParentId;
    }

    public String getDimensionType() {
        return dimensionType;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public String getId() {
        return id;
    }

    public String getInitialAmount() {
        return initialAmount;
    }

    /**
     * level is a long that reads 0 until set; together with parentId and hasSub it places the item
     * in the hierarchy, but none of the three is checked against the others.
     */
    public long getLevel() {
        return level;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPreparerDeptId() {
        return preparerDeptId;
    }

    public String getPreparerType() {
        return preparerType;
    }

    public String getPreparerUserId() {
        return preparerUserId;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    /**
     * hasSub is stored, not computed from any children, so it has to be kept in line with items
     * whose parentId points here.
     */
    public boolean isHasSub() {
        return hasSub;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public void setBudgetId(String budgetId) {
        this.budgetId = budgetId;
    }

    public void setChangeAmount(String changeAmount) {
        this.changeAmount = changeAmount;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCostTypeIdJson(String costTypeIdJson) {
        this.costTypeIdJson = costTypeIdJson;
    }

    public void setCostTypeIdText(String costTypeIdText) {
        this.costTypeIdText = costTypeIdText;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * dimensionId's meaning depends on dimensionType, so set the two together when building an
     * item.
     */
    public void setDimensionId(String dimensionId) {
        this.dimensionId = dimensionId;
    }

    public void setDimensionIdText(String dimensionIdText) {
        this.dimensionIdText = dimensionIdText;
    }

    public void setDimensionParentId(String dimensionParentId) {
        this.dimensionParentId = dimensionParentId;
    }

    public void setDimensionType(String dimensionType) {
        this.dimensionType = dimensionType;
    }

    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }

    public void setHasSub(boolean hasSub) {
        this.hasSub = hasSub;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitialAmount(String initialAmount) {
        this.initialAmount = initialAmount;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPreparerDeptId(String preparerDeptId) {
        this.preparerDeptId = preparerDeptId;
    }

    public void setPreparerType(String preparerType) {
        this.preparerType = preparerType;
    }

    public void setPreparerUserId(String preparerUserId) {
        this.preparerUserId = preparerUserId;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }
}
