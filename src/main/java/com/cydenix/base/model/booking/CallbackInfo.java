/*
 * Holds the booking list filter state as seven text fields with getters and setters. The class
 * does no parsing or checking, so callers turn the time strings into numbers and handle null or
 * empty values themselves.
 */
package com.cydenix.base.model.booking;

import java.io.Serializable;

/**
 * The conditions of the booking list filter: search text and six time bounds (milliseconds as text).
 */
public class CallbackInfo implements Serializable {
    /**
     * Null until set; an empty string is kept as it is.
     */
    private String searchContent;
    /**
     * The six time fields are independent. Nothing here pairs them into ranges or checks that one
     * bound comes before another.
     */
    private String time1;
    private String time2;
    private String time3;
    private String time4;
    private String time5;
    private String time6;

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getTime1() {
        return time1;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public String getTime2() {
        return time2;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }

    public String getTime3() {
        return time3;
    }

    public void setTime3(String time3) {
        this.time3 = time3;
    }

    public String getTime4() {
        return time4;
    }

    public void setTime4(String time4) {
        this.time4 = time4;
    }

    public String getTime5() {
        return time5;
    }

    public void setTime5(String time5) {
        this.time5 = time5;
    }

    public String getTime6() {
        return time6;
    }

    public void setTime6(String time6) {
        this.time6 = time6;
    }
}
