/*
 * Holds one leave request's time range, duration and leave type as strings, and uses check to
 * validate the required parts. check returns a numeric code rather than a message: 0 on success,
 * otherwise a code for the first failing test. The start and end types, unit, duration type,
 * holiday fields, count and formate are stored without any checks.
 */
package com.cydenix.base.model.documents;

import android.text.TextUtils;

import com.blankj.utilcode.utils.StringUtils;

import java.io.Serializable;

public class LeaveValue implements Serializable{
//    "startAt": "起始时间",
//            "startType": "起始时间类型",
//            "endAt": "结束时间",
//            "endType": "结束时间类型",
//            "number": "时长",
//            "unitType": "时长单位",
//            "durationType": "时长类型",
//            "holidayTypeId": "假期类型id",
//            "holidayTypeName": "假期类型名称",
//            "formate":"格式（特殊类型，迟到早退，公出），1-5：上班到早退4小时,迟到2.33小时",

    private String startAt;
    private String endAt;
    private String startType;
    private String endType;
    private String number;
    private String unitType;
    private String durationType;
    private String holidayTypeId;
    private String holidayTypeName;
    private String count;

    private String formate;

    /**
     * Codes in order: 1 for empty startAt, 2 for empty endAt, 3 for empty number, 4 when number
     * parses to zero, and 0 otherwise. Example: with both times set and number "0.0" it returns 4.
     * With number "abc" the parse throws, the exception is printed and swallowed, and the result
     * is 0.
     */
    public int check(){
        if (TextUtils.isEmpty(startAt)){
            return 1;
        }else if (TextUtils.isEmpty(endAt)){
            return 2;
        }else if (StringUtils.isEmpty(number)){
            return 3;
        }

        // Runs only after the presence checks, so number is non-empty here. Negative values count
        // as non-zero and pass.
        try {
            // Exact comparison with 0d: "0", "0.00" and "-0" all give 4, because -0.0 == 0.0 in
            // Java.
            if (Double.parseDouble(number) == 0d){
                return 4;
            }
        }catch (Exception e){e.printStackTrace();}

        return 0;
    }

    public String getCount() {
        return count;
    }

    public String getDurationType() {
        return durationType;
    }

    public String getEndAt() {
        return endAt;
    }

    public String getEndType() {
        return endType;
    }

    public String getFormate() {
        return formate;
    }

    public String getHolidayTypeId() {
        return holidayTypeId;
    }

    public String getHolidayTypeName() {
        return holidayTypeName;
    }

    public String getNumber() {
        return number;
    }

    public String getStartAt() {
        return startAt;
    }

    public String getStartType() {
        return startType;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDurationType(String durationType) {
        this.durationType = durationType;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public void setEndType(String endType) {
        this.endType = endType;
    }

    public void setFormate(String formate) {
        this.formate = formate;
    }

    public void setHolidayTypeId(String holidayTypeId) {
        this.holidayTypeId = holidayTypeId;
    }

    public void setHolidayTypeName(String holidayTypeName) {
        this.holidayTypeName = holidayTypeName;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public void setStartType(String startType) {
        this.startType = startType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}
