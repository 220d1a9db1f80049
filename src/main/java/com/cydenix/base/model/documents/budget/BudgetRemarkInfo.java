/*
 * Pairs a remark text with a control level code and its display name, as one entry of the remark
 * list carried by BillCheckInfoDTO.
 */
package com.cydenix.base.model.documents.budget;

import java.io.Serializable;

/**
 * 预算占用备注，剩余额度提示
 */
public class BudgetRemarkInfo implements Serializable {
    /**
     * making_amount(剩余额度),confirm_amount(预计已使用)
     */
    private String controlLevelType;
    /**
     * 错误提示
     */
    private String remark;
    /**
     * Display name for controlLevelType; stored separately and not derived from the code.
     */
    private String controlLevelTypeName;

    public String getControlLevelType() {
        return controlLevelType;
    }

    public String getControlLevelTypeName() {
        return controlLevelTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setControlLevelType(String controlLevelType) {
        this.controlLevelType = controlLevelType;
    }

    public void setControlLevelTypeName(String controlLevelTypeName) {
        this.controlLevelTypeName = controlLevelTypeName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
