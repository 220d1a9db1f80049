/*
 * Input holder for a chosen expense type. check() validates it before it is used, returning an int
 * code instead of throwing.
 */
package com.briletec.model.documents.value;

import com.blankj.utilcode.utils.StringUtils;

/**
 * 费用类型传入值
 */
@SuppressWarnings("unused")
public class CostTypeValue {
    private String costTypePid;
    private String costTypeSubid;
    private String expenseTypeName;

    /**
     * Returns 1 when expenseTypeName is missing or empty, otherwise 0. costTypePid and
     * costTypeSubid are not examined, so a value with a name but no ids still passes with 0.
     */
    public int check() {
        if (StringUtils.isEmpty(expenseTypeName)) return 1;
        return 0;
    }

    public String getCostTypePid() {
        return costTypePid;
    }

    public String getCostTypeSubid() {
        return costTypeSubid;
    }

    public String getExpenseTypeName() {
        return expenseTypeName;
    }

    public void setCostTypePid(String costTypePid) {
        this.costTypePid = costTypePid;
    }

    public void setCostTypeSubid(String costTypeSubid) {
        this.costTypeSubid = costTypeSubid;
    }

    public void setExpenseTypeName(String expenseTypeName) {
        this.expenseTypeName = expenseTypeName;
    }
}
