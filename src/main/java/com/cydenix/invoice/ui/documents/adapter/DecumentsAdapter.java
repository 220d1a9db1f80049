/*
 * Delegation adapter for form rows that links each BaseItemDelegate back to itself and finds rows
 * by the type string of their FormDataJsonBean item.
 */
package com.cydenix.invoice.ui.documents.adapter;

import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.adapter.delegate.BaseItemDelegate;
import com.kevin.delegationadapter.DelegationAdapter;

public class DecumentsAdapter extends DelegationAdapter {

    public void addItemDelegate(BaseItemDelegate itemDelegate) {
        super.addDelegate(itemDelegate);
        itemDelegate.setAdapter(this);
    }

    /**
     * 审批流程行（表单尾部）的位置，无此行时为 -1
     */
    public int getCurrentPosition() {
        return positionOfType(ConstantConfig.FLOWFOOTER.getValue());
    }

    /**
     * 费用分摊行的位置，无此行时为 -1
     */
    public int getCostSharePosition() {
        return positionOfType(ConstantConfig.COSTSHARING.getValue());
    }

    /**
     * 表单行之后的位置：带此位置的选择结果交给表单尾部处理
     */
    public int getPosition() {
        return getItemCount();
    }

    /**
     * Linear scan that returns the first row whose item is a FormDataJsonBean with the given type,
     * or -1. Items of other classes are skipped, and a null getType result never matches because
     * equals is called on the argument.
     */
    private int positionOfType(String type) {
        for (int i = 0; i < getItemCount(); i++) {
            Object item = getItem(i);
            if (item instanceof FormDataJsonBean && type.equals(((FormDataJsonBean) item).getType())) {
                return i;
            }
        }
        return -1;
    }

}
