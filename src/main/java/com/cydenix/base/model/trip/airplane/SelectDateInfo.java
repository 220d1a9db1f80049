/*
 * Pairs one Date with a selection flag that starts false; getDate returns the stored mutable Date
 * itself, so changing that Date changes this object.
 */
package com.cydenix.base.model.trip.airplane;

import java.io.Serializable;
import java.util.Date;

/**
 * DESC: 选择日期对象
 */
public class SelectDateInfo implements Serializable {

    private Date date;

    private boolean isSelect;

    public Date getDate() {
        return date;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
