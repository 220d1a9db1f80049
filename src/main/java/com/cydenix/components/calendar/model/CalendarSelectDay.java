package com.cydenix.components.calendar.model;

import java.io.Serializable;

/**
 * The chosen day (single mode) or the chosen range, first to last (range mode).
 */
public class CalendarSelectDay<T extends CalendarDay> implements Serializable {
    /**
     * Null means nothing chosen yet.
     */
    private T firstSelectDay;
    /**
     * Null in single mode, or while a range has only its first day.
     */
    private T lastSelectDay;

    public T getFirstSelectDay() {
        return firstSelectDay;
    }

    public void setFirstSelectDay(T firstSelectDay) {
        this.firstSelectDay = firstSelectDay;
    }

    public T getLastSelectDay() {
        return lastSelectDay;
    }

    public void setLastSelectDay(T lastSelectDay) {
        this.lastSelectDay = lastSelectDay;
    }
}
