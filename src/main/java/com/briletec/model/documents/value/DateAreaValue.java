/*
 * Date-range input for a form. Start and end are kept as strings, with type labels and a duration
 * given as number or count. check(needTime) reports the first rule that fails as an int code. The
 * tpm fields hold timestamps, which callers set separately.
 */
package com.briletec.model.documents.value;

import android.text.TextUtils;

import com.blankj.utilcode.utils.StringUtils;

import java.io.Serializable;

@SuppressWarnings("unused")
public class DateAreaValue implements Serializable {
    private int range;
    private String startAt;
    private String endAt;
    private String startType;
    private String endType;
    private String number;
    private String count;
    private int hours;
    /**
     * Neither timestamp is filled from startAt or endAt by this class. Callers must set both with
     * their setters.
     */
    private long tpmstartAt;//用来吧时间的string 转成 时间戳
    private long tpmendAt;

    /**
     * Returns 0 when valid. Otherwise it returns the first failing code: 1 for no startAt, 2 for
     * no endAt, 3 for neither number nor count when needTime is set, and 4 when number parses to
     * zero when needTime is set. With needTime false, only codes 1 and 2 can occur.
     */
    public int check(boolean needTime) {
        int i = 0;
        if (TextUtils.isEmpty(startAt)) i = 1;
        else if (TextUtils.isEmpty(endAt)) i = 2;
        else if (StringUtils.isEmpty(number) && StringUtils.isEmpty(count)) {
            //没有天数 也没有时间长度
            if (needTime) i = 3;
        } else if (needTime) {
            // Any parse failure is caught and leaves the code at 0. For example, number "abc"
            // throws NumberFormatException, and a null number with a count set throws
            // NullPointerException. count itself is never parsed.
            try {
                double dd = Double.parseDouble(number);
                // The check is numeric, so "0", "0.0" and "-0" all give 4.
                if (dd == 0) i = 4;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return i;
    }

    public String getCount() {
        return count;
    }

    public String getEndAt() {
        return endAt;
    }

    public String getEndType() {
        // A "-" placeholder is returned as "". The setter stores the raw value, and the same
        // applies to getStartType.
        if ("-".equals(endType)) return "";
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
        if ("-".equals(startType)) return "";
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
