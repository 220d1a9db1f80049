package com.cydenix.components.calendar.model;

/**
 * 日期选择模式
 * SINGLE 单一
 * RANGE 区间
 */
public enum SelectionMode {
    /**
     * RANGE needs both a first and last day before confirming; SINGLE closes the dialog on the
     * first pick.
     */
    SINGLE, RANGE
}
