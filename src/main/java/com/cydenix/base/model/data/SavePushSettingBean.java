package com.cydenix.base.model.data;

import java.io.Serializable;

/**
 * The push frequency to save: the rate and, for the rates that need them, the type, week day,
 * month day, hour and minute.
 */
public class SavePushSettingBean implements Serializable {
    /**
     * Final and set only by the constructor; the other fields are filled only for rates that need
     * them.
     */
    private final String rate;
    private String type;
    private int week;
    /**
     * The int fields default to 0, so an unset week, day, hour or minute reads as 0.
     */
    private int day;
    private int hour;
    private int minute;

    public SavePushSettingBean(String rate) {
        this.rate = rate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
