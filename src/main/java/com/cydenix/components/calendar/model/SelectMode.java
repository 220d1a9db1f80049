package com.cydenix.components.calendar.model;

/**
 * 选择模式
 * AIRPLANE 飞机票
 * HOTEL 酒店
 */
public enum SelectMode {
    /**
     * HOTEL is the mode that shows the check-in/check-out bar and counts nights on the confirm
     * button.
     */
    AIRPLANE, HOTEL
}
