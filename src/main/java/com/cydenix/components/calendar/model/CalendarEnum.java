package com.cydenix.components.calendar.model;

/**
 * The labels shown under the chosen first and last day.
 */
public enum CalendarEnum {
    CHECKIN("入住"),
    CHECKOUT("离店");

    /**
     * MonthView draws such labels on the line under the day number.
     */
    private final String value;

    CalendarEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
