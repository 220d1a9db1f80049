/*
 * Holds a selected expense type as a parent id, a sub id and a display name, with a check that
 * looks only at the name.
 */
package com.cydenix.base.model.documents.value;

import com.blankj.utilcode.utils.StringUtils;

/**
 * 报销类型
 */

public class CostTypeValue {


    /**
     * costTypePid : ded3dbd1b2df5d887db63972d6b41573
     * costTypeSubid : aa17b3d769d39fdf3ecfe2f99e64aec9
     * expenseTypeName : 招待费
     */

    private String costTypePid;
    private String costTypeSubid;
    private String expenseTypeName;

    /**
     * Returns 1 when expenseTypeName is null or empty and 0 otherwise; neither id is checked, so a
     * type with a name but no ids passes.
     */
    public int check() {
        if (StringUtils.isEmpty(expenseTypeName)) {
            return 1;
        } else {
            return 0;
        }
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
