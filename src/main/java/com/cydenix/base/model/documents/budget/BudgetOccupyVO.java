/*
 * Holds one budget the user can occupy while filling in a budget: its amounts, ratios, labels and
 * the linked budget item. isCheck and amount carry the user's choice and custom occupation amount,
 * while the other amounts are stored as given. All amounts are strings; the only logic is
 * getExcess, which returns "0.00" for a null or empty excess so callers never get null from it.
 */
package com.cydenix.base.model.documents.budget;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * @description 该类用于预算填写时的预算占用基本信息数据
 */
public class BudgetOccupyVO implements Serializable {

    /**
     * 当前选中预算占用项所属单据对应的预算表的预算项
     */
    private BudgetItem budgetItem;
    /**
     * 中文固定为 “人数,单据，金额，次数，数量，费率，容量，时长，天数”， 可空 , 英文为People, Receipt, Amount, times, Quantity, Rate, Capacity, Duration, Day
     */
    private String amountType;
    /**
     * 可空 , 英文为Budget,Period,Single element,Free element, year, month, quarter, half a year, total
     */
    private String period;
    /**
     * 当前系统存在预算控制则选中预算值存在否则为空
     */
    private String budgetId;
    /**
     * 当前系统控制层面则选中层面值存在否则为空
     */
    private String controlLevelType;
    /**
     * 当前系统控制层面则选中层面值名称存在否则为空
     */
    private String name;
    /**
     * 当前系统控制层面则选中层面值存在否则为空
     */
    private String dimensionName;
    /**
     * 预算可用剩余额度
     */
    private String available;
    /**
     * 预算总额度
     */
    private String total;
    /**
     * 预算冻结金额
     */
    private String frozen;

    /**
     * 超额或超标准比率
     */
    private String excessRatio;

    /**
     * 超额或超标准金额，为空时按0.00返回
     */
    private String excess;

    /**
     * 预算已使用
     */
    private String used;
    /**
     * 预计新增（如果冻结，转为已使用）
     */
    private String confirm;
    /**
     * 费用类型id
     */
    private String costTypeId;
    /**
     * 费用类型名称
     */
    private String costTypeName;
    /**
     * 自定义预算占用额度
     */
    private String amount;
    /**
     * 是否选中
     */
    public boolean isCheck;

    /**
     * 预算占用前（参照操作实时比对金额、比率）
     */
    private String frozenTotal;

    /**
     * Used ratio as a string; unlike excess it has no default, so its getter can return null.
     */
    private String usedRatio;

    /**
     * 是否超额
     */
    private boolean isExceed;

    /**
     * Accessors for isExceed follow the exceed naming, so the flag is read with isExceed() and
     * written with setExceed; it is not computed from excess or available.
     */
    public boolean isExceed() {
        return isExceed;
    }

    /**
     * frozenTotal is independent of frozen; neither is derived from the other here.
     */
    public String getFrozenTotal() {
        return frozenTotal;
    }

    public void setExceed(boolean exceed) {
        isExceed = exceed;
    }

    public void setFrozenTotal(String frozenTotal) {
        this.frozenTotal = frozenTotal;
    }

    /**
     * Returns the linked item itself, so changes through it reach this object; budgetItemId is a
     * separate field and is not read from this item.
     */
    public BudgetItem getBudgetItem() {
        return budgetItem;
    }

    public String getAmountType() {
        return amountType;
    }

    public String getPeriod() {
        return period;
    }

    public String getBudgetId() {
        return budgetId;
    }

    public String getControlLevelType() {
        return controlLevelType;
    }

    public String getName() {
        return name;
    }

    public String getDimensionName() {
        return dimensionName;
    }

    public String getAvailable() {
        return available;
    }

    public String getTotal() {
        return total;
    }

    public String getFrozen() {
        return frozen;
    }

    public String getUsed() {
        return used;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getCostTypeId() {
        return costTypeId;
    }

    public String getCostTypeName() {
        return costTypeName;
    }

    /**
     * Reads budgetItemId, a field declared below the getters; it is stored on its own and not
     * taken from budgetItem.
     */
    public String getBudgetItemId() {
        return budgetItemId;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both give "0.00"; for
     * example null gives "0.00", "12.50" gives "12.50", and a blank " " is returned unchanged.
     */
    public String getExcess() {
        return TextUtils.isEmpty(excess) ? "0.00" : excess;
    }

    /**
     * No default here, unlike getExcess, so an unset ratio comes back null.
     */
    public String getExcessRatio() {
        return excessRatio;
    }

    public String getUsedRatio() {
        return usedRatio;
    }


    /**
     * 预算占用项对应的预算项id
     */
    private String budgetItemId;


    public void setBudgetItem(BudgetItem budgetItem) {
        this.budgetItem = budgetItem;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setBudgetId(String budgetId) {
        this.budgetId = budgetId;
    }

    public void setControlLevelType(String controlLevelType) {
        this.controlLevelType = controlLevelType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDimensionName(String dimensionName) {
        this.dimensionName = dimensionName;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setCostTypeId(String costTypeId) {
        this.costTypeId = costTypeId;
    }

    public void setCostTypeName(String costTypeName) {
        this.costTypeName = costTypeName;
    }

    public void setBudgetItemId(String budgetItemId) {
        this.budgetItemId = budgetItemId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Stores the value as given, null included; the 0.00 fallback happens only on read.
     */
    public void setExcess(String excess) {
        this.excess = excess;
    }

    public void setExcessRatio(String excessRatio) {
        this.excessRatio = excessRatio;
    }

    public void setUsedRatio(String usedRatio) {
        this.usedRatio = usedRatio;
    }
}
