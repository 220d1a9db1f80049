/*
 * Holds a start/end date range for a form, with start and end markers, a number and a count kept
 * as strings, plus numeric start/end times, hours and range. check reports the first missing input
 * as a numbered code. The type getters turn a "-" placeholder into an empty string.
 */
package com.cydenix.base.model.documents.value;

import android.text.TextUtils;

import com.blankj.utilcode.utils.StringUtils;

import java.io.Serializable;

/**
 * 开始日期，结束日期
 */
public class DateAreaValue implements Serializable {

    /**
     * endAt : 1584118199436
     * startAt : 1584086400000
     * count : 2
     * number : 10
     * endType : AFTERNOON
     * startType : AM
     * tpmstartAt : 1634830262
     * tpmendAt : 1634830262
     * hours : 4
     * range : 6
     */

    private String endAt;
    private String startAt;
    private String count;
    private String number;
    private String endType;
    private String startType;
    private long tpmstartAt;
    private long tpmendAt;
    private int hours;
    private int range;


    /**
     * 4 请输入数量
     * 3 请输入天数
     * 2 请选择结束日期
     * 1 请选择开始日期
     * 0 正确
     * @return
     */
    public int check(boolean is) {

        // Start is tested before end, so a range missing both dates reports 1, not 2.
        if (TextUtils.isEmpty(startAt)) {
            return 1;
        } else if (TextUtils.isEmpty(endAt)) {
            return 2;
        }

        // The quantity counts as missing only when both number and count are empty; the flag then
        // picks between 3 (required) and 0 (optional).
        if (StringUtils.isEmpty(number) && StringUtils.isEmpty(count)) {
            if (is) {
                return 3;
            } else {
                return 0;
            }
        } else {
            // Only number is parsed, and only when the flag is set: "0" or "0.00" gives 4. If
            // number is null or not numeric while count is filled, parsing throws, the trace is
            // printed and the method falls through to 0.
            try {
                if (is) {
                    if (Double.parseDouble(number) == 0) {
                        return 4;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public String getCount() {
        return count;
    }

    public String getEndAt() {
        return endAt;
    }

    public String getEndType() {
        // A "-" placeholder comes back as an empty string; null and every other value pass through
        // unchanged. getStartType does the same.
        if ("-".equals(endType)) {
            return "";
        }
        return endType;
    }

    public int getHours() {
        return hours;
    }

    public String getNumber() {
        return number;
    }

    public int getRange() {
        return range;
    }

    public String getStartAt() {
        return startAt;
    }

    public String getStartType() {
        if ("-".equals(startType)) {
            return "";
        }
        return startType;
    }

    public long getTpmendAt() {
        return tpmendAt;
    }

    public long getTpmstartAt() {
        return tpmstartAt;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public void setEndType(String endType) {
        this.endType = endType;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public void setStartType(String startType) {
        this.startType = startType;
    }

    public void setTpmendAt(long tpmendAt) {
        this.tpmendAt = tpmendAt;
    }

    public void setTpmstartAt(long tpmstartAt) {
        this.tpmstartAt = tpmstartAt;
    }
}
