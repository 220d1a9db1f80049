/*
 * Describes, for one cost type, which budget was picked and the occupation entries the user chose
 * under it. budgetId, budgetName and controlLevelType stay empty when no budget control applies,
 * and the nested BudgetOccupyVO list carries the per-budget amounts. Accessors only store and
 * return references, with no checks.
 */
package com.cydenix.base.model.documents.budget;

import java.io.Serializable;
import java.util.List;

/**
 * @description 该类用于预算填写时展示费用类型预算细节界面,展示从服务端拿到的选中预算确认信息
 */
public class BudgetCheckDetailVO implements Serializable {

    /**
     * 用户手动选择的预算占用项（预算占用模型）
     */
    private List<BudgetOccupyVO> budgetOccupy;

    /**
     * 费用类型id
     */
    private String costTypeId;

    /**
     * 费用类型名称
     */
    private String costTypeName;

    /**
     * 是否为费用分摊
     */
    private boolean costShareFlag;

    /**
     * 费用分摊方式名称:预算，无预算
     */
    private String shareName;

    /**
     * 超标准类型（超标准、超额、无预算）
     */
    private String overStandardType;

    /**
     * 当前系统存在预算控制则选中预算值存在否则为空，单次要素不参与
     */
    private String budgetId;

    /**
     * 当前系统预算控制层面则选中预算名称存在否则为空，单次要素不参与
     */
    private String budgetName;

    /**
     * 当前系统控制层面则选中层面值存在否则为空、
     * 控制层面枚举值为：PERIOD(周期)，UNOCCUPIED_COST_APPORTION(自由要素),
     * SINGLE_ELEMENT(单次要素)，
     * WHOLE(整体)，
     * COST_CENTER(成本中心)，
     * COST_CENTER_COST_TYPE(成本中心和费用类型) ，
     * COST_CENTER_COST_TYPE_OF_COST(成本中心和费用类型和费用项)
     */
    private String controlLevelType;


    public String getBudgetId() {
        return budgetId;
    }

    public String getBudgetName() {
        return budgetName;
    }

    public String getControlLevelType() {
        return controlLevelType;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this object; null
     * until set.
     */
    public List<BudgetOccupyVO> getBudgetOccupy() {
        return budgetOccupy;
    }

    public String getCostTypeId() {
        return costTypeId;
    }

    public String getCostTypeName() {
        return costTypeName;
    }

    public String getOverStandardType() {
        return overStandardType;
    }

    public String getShareName() {
        return shareName;
    }

    /**
     * costShareFlag is primitive and reads false until set; shareName is a separate string and is
     * not derived from it.
     */
    public boolean isCostShareFlag() {
        return costShareFlag;
    }

    public void setBudgetId(String budgetId) {
        this.budgetId = budgetId;
    }

    public void setBudgetName(String budgetName) {
        this.budgetName = budgetName;
    }

    /**
     * Takes any string; the enumerated level values in the field note are not checked here.
     */
    public void setControlLevelType(String controlLevelType) {
        this.controlLevelType = controlLevelType;
    }

    public void setBudgetOccupy(List<BudgetOccupyVO> budgetOccupy) {
        this.budgetOccupy = budgetOccupy;
    }

    public void setCostTypeId(String costTypeId) {
        this.costTypeId = costTypeId;
    }

    public void setCostTypeName(String costTypeName) {
        this.costTypeName = costTypeName;
    }

    /**
     * Stored as given; no mapping to the listed over-standard kinds happens here.
     */
    public void setOverStandardType(String overStandardType) {
        this.overStandardType = overStandardType;
    }

    public void setCostShareFlag(boolean costShareFlag) {
        this.costShareFlag = costShareFlag;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }
}
