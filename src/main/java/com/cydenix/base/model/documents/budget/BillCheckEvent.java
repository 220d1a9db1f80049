/*
 * Carries a list of budget check details, plus a flag set only through the two-argument
 * constructor or direct field access, as one serializable object that can be passed between
 * components.
 */
package com.cydenix.base.model.documents.budget;

import java.io.Serializable;
import java.util.List;

public class BillCheckEvent implements Serializable {

    private List<BudgetCheckDetailVO> budgetCheckVOList;
    /**
     * Public and mutable; it stays false when the one-argument constructor is used.
     */
    public boolean isSubmitFlag;

    public BillCheckEvent(List<BudgetCheckDetailVO> budgetCheckVOList) {
        this.budgetCheckVOList = budgetCheckVOList;
    }

    public List<BudgetCheckDetailVO> getBudgetCheckVOList() {
        return budgetCheckVOList;
    }

    public void setBudgetCheckVOList(List<BudgetCheckDetailVO> budgetCheckVOList) {
        this.budgetCheckVOList = budgetCheckVOList;
    }

    public BillCheckEvent(List<BudgetCheckDetailVO> budgetCheckVOList, boolean isSubmitFlag) {
        this.budgetCheckVOList = budgetCheckVOList;
        this.isSubmitFlag = isSubmitFlag;
    }
}
