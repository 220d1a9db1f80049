/*
 * Holds a picked date and time as separate int fields, plus an optional AM/PM half-day marker. It
 * turns them into display strings, sortable long numbers, Date objects and epoch milliseconds. The
 * formate field decides how much of the time the string and number builders include, and which
 * default hours the start and end helpers fill in. month is stored 1-based and hour on a 24-hour
 * clock, so every Calendar call converts the month by one. getTimeInMillis and setDefaultTime
 * overwrite hour, minute and second, and later calls see those new values.
 */
package com.cydenix.base.model.documents;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class DateTimeData implements Serializable,Cloneable{

    /**
     * Weekday labels starting from Sunday, indexed by Calendar.DAY_OF_WEEK minus one in showWeek.
     */
    public String[] arr = new String[]{"周日","周一","周二","周三","周四","周五","周六"};
    public static final String FORMAT_YMD="Y-M-D";
    public static final String FORMAT_YMDHM="Y-M-D h:m";
    public static final String FORMAT_YMDHMS="Y-M-D h:m:s";

    /**
     * Normally one of the FORMAT_ constants; getDateStr5 also recognises "Y-M". A value matching
     * none of them makes getDateInt3 and getDateStr5 include seconds, and makes getTimeInMillis
     * leave the time fields as they are.
     */
    public String formate;

    public String pageType;//自定义标识

    public int year;
    public int month;
    public int day;

    public int minute;
    public int hour;
    public int second;

    /**
     * Compared with AM and "PM"; a null or empty value means no half-day was chosen.
     */
    public String ampm;
    public boolean showWeek;
    public String week;
    public boolean setEndDate=true;
    public static final String AM = "AM";

    /**
     * Defaults to the date-only format, so the format-driven builders skip the time until formate
     * changes.
     */
    public DateTimeData(String pageType) {
        this.pageType=pageType;
        formate=FORMAT_YMD;
    }

    public DateTimeData(String pageType, String formate) {
        this.pageType=pageType;
        this.formate=formate;
    }

    /**
     * Any value other than AM, including null, maps to 1.
     */
    public int getApmm(){
        if (AM.equals(ampm)){
            return 0;
        }else{
            return 1;
        }
    }

    /**
     * Only the date part is set, on a Calendar holding the current moment. The returned Date
     * therefore keeps the current time of day and milliseconds.
     */
    public Date getDate(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(year,month-1,day);
        return calendar.getTime();
    }

    /**
     * Appends the year, a two-digit month, a two-digit day and a half-day digit (0 for AM, 1
     * otherwise). For example, month 7, day 4 and PM give the digits 07, 04, 1 after the year, so
     * values sort by date and then by half-day.
     */
    public long getDateInt(){
        StringBuilder builder = new StringBuilder();
        builder.append(year+"");
        if (month<10){
            builder.append("0"+month);
        }else{
            builder.append(month+"");
        }
        if (day<10){
            builder.append("0"+day);
        }else{
            builder.append(day+"");
        }
        if (AM.equals(ampm)){
            builder.append("0");
        }else{
            builder.append("1");
        }
        return Long.parseLong(builder.toString());
    }



    /**
     * The same date digits followed by a two-digit hour and minute, giving twelve digits for a
     * four-digit year. ampm and seconds are ignored.
     */
    public long getDateInt2(){
        StringBuilder builder = new StringBuilder();
        builder.append(year+"");
        if (month<10){
            builder.append("0"+month);
        }else{
            builder.append(month+"");
        }
        if (day<10){
            builder.append("0"+day);
        }else{
            builder.append(day+"");
        }
        if (hour<10){
            builder.append("0"+hour);
        }else{
            builder.append(hour+"");
        }
        if (minute<10){
            builder.append("0"+minute);
        }else{
            builder.append(minute+"");
        }
        return Long.parseLong(builder.toString());
    }


    /**
     * Length depends on formate. Date-only gives eight digits, or nine when ampm is set. Y-M-D h:m
     * adds hour and minute for twelve digits. Any other value, Y-M included, adds seconds for
     * fourteen, which still fits in a long.
     */
    public long getDateInt3(){
        StringBuilder builder = new StringBuilder();
        builder.append(year + "");
        if (month < 10) {
            builder.append("0" + month);
        } else {
            builder.append(month + "");
        }
        if (day < 10) {
            builder.append("0" + day);
        } else {
            builder.append(day + "");
        }
        // The half-day digit is appended only here and only for a non-empty ampm. Two results
        // compare correctly by size only when both have the digit or both lack it.
        if (FORMAT_YMD.equals(this.formate)) {
            if (!TextUtils.isEmpty(ampm)) {
                if (AM.equals(ampm)) {
                    builder.append("0");
                } else {
                    builder.append("1");
                }
            }
            return Long.parseLong(builder.toString());
        }
        if (hour < 10) {
            builder.append("0" + hour);
        } else {
            builder.append(hour + "");
        }
        if (minute < 10) {
            builder.append("0" + minute);
        } else {
            builder.append(minute + "");
        }
        if (FORMAT_YMDHM.equals(this.formate)) {
            return Long.parseLong(builder.toString());
        }
        if (second < 10) {
            builder.append("0" + second);
        } else {
            builder.append(second + "");
        }
        return Long.parseLong(builder.toString());
    }

    /**
     * Formats as year-MM-dd with a zero-padded month and day.
     */
    public String getDateStr(){
        StringBuilder builder = new StringBuilder();
        builder.append(year+"");
        if (month<10){
            builder.append("-0"+month);
        }else{
            builder.append("-"+month);
        }
        if (day<10){
            builder.append("-0"+day);
        }else{
            builder.append("-"+day);
        }
        return builder.toString();
    }

    /**
     * Adds a space and a 24-hour HH:mm after the date, without looking at formate or ampm.
     */
    public String getDateStr2(){
        StringBuilder builder = new StringBuilder();
        builder.append(year+"");
        if (month<10){
            builder.append("-0"+month);
        }else{
            builder.append("-"+month);
        }
        if (day<10){
            builder.append("-0"+day);
        }else{
            builder.append("-"+day);
        }
        builder.append(" ");
        if (hour<10){
            builder.append("0"+hour);
        }else{
            builder.append(hour+"");
        }
        if (minute<10){
            builder.append(":0"+minute);
        }else{
            builder.append(":"+minute);
        }
        return builder.toString();
    }

    /**
     * The date followed by the half-day label. When ampm is neither AM nor PM, the result ends in
     * a trailing space.
     */
    public String getDateStr4(){
        StringBuilder builder = new StringBuilder();
        builder.append(year+"");
        if (month<10){
            builder.append("-0"+month);
        }else{
            builder.append("-"+month);
        }
        if (day<10){
            builder.append("-0"+day);
        }else{
            builder.append("-"+day);
        }
        builder.append(" ").append(transitionAmpm(ampm));
        return builder.toString();
    }

    /**
     * Stops after the month for "Y-M". Otherwise it adds the day, then the weekday when showWeek
     * is set, then the half-day label when ampm is AM or PM. It stops there for date-only, then
     * adds HH:mm, then :ss for any format other than Y-M-D h:m.
     */
    public String getDateStr5(){
        StringBuilder builder = new StringBuilder();
        builder.append(year+"");
        if (month<10){
            builder.append("-0"+month);
        }else{
            builder.append("-"+month);
        }
        if ("Y-M".equals(this.formate)){
            return builder.toString();
        }
        if (day<10){
            builder.append("-0"+day);
        }else{
            builder.append("-"+day);
        }
        if (showWeek){
            builder.append(" ");
            builder.append(showWeek());
        }
        if (!TextUtils.isEmpty(transitionAmpm(ampm))){
            builder.append(" ");
            builder.append(transitionAmpm(ampm));
        }
        if (FORMAT_YMD.equals(this.formate)){
            return builder.toString();
        }
        builder.append(" ");
        if (hour<10){
            builder.append("0"+hour);
        }else{
            builder.append(hour+"");
        }
        if (minute<10){
            builder.append(":0"+minute);
        }else{
            builder.append(":"+minute);
        }
        if (FORMAT_YMDHM.equals(this.formate)){
            return builder.toString();
        }
        if (second<10){
            builder.append(":0"+second);
        }else{
            builder.append(":"+second);
        }
        return builder.toString();
    }


    /**
     * A zero year is treated as unset and gives an empty string instead of a zero-filled date.
     */
    public String getDateStr6(){
        if (year == 0 ){
            return "";
        }
        return getDateStr();
    }

    /**
     * When ampm is unset, the result still ends with a space.
     */
    public String getDateStr7(){
        if (showWeek){
            return getDateStr()+" "+showWeek()+" "+transitionAmpm(ampm);
        }else{
            return getDateStr()+" "+transitionAmpm(ampm);
        }
    }
    /**
     * Like getDateStr2, but puts the weekday label before the time when showWeek is set.
     */
    public String getDateStr8(){
        StringBuilder builder = new StringBuilder();
        builder.append(year+"");
        if (month<10){
            builder.append("-0"+month);
        }else{
            builder.append("-"+month);
        }
        if (day<10){
            builder.append("-0"+day);
        }else{
            builder.append("-"+day);
        }
        if (showWeek){
            builder.append(" ");
            builder.append(showWeek());
        }
        builder.append(" ");
        if (hour<10){
            builder.append("0"+hour);
        }else{
            builder.append(hour+"");
        }
        if (minute<10){
            builder.append(":0"+minute);
        }else{
            builder.append(":"+minute);
        }
        return builder.toString();
    }

    /**
     * Zero-pads a single value, so 7 becomes "07" and 12 stays "12".
     */
    public String getLabel(int value){
        if (value<10){
            return "0"+value;
        }else{
            return value+"";
        }
    }

    /**
     * Start bound: date-only becomes 00:00:00 and Y-M-D h:m drops the seconds; a set ampm then
     * overrides this with 00:00:00 for AM or 12:00:00 otherwise. End bound: date-only becomes
     * 23:59:59, and ampm gives 12:00:00 for AM or 23:59:59 otherwise. These values are written
     * into the fields.
     */
    public long getTimeInMillis(boolean isStartDate){
        Calendar calendar = Calendar.getInstance();
        if (isStartDate){
            if (FORMAT_YMD.equals(this.formate)){
                hour=0;
                minute=0;
                second=0;
            }else if (FORMAT_YMDHM.equals(this.formate)){
                second=0;
            }
            if (!TextUtils.isEmpty(ampm)){
                if (DateTimeData.AM.equals(ampm)){
                    hour=0;
                    minute=0;
                    second=0;
                }else{
                    hour=12;
                    minute=0;
                    second=0;
                }
            }
        }else{
            if (FORMAT_YMD.equals(this.formate)){
                hour=23;
                minute=59;
                second=59;
            }else if (FORMAT_YMDHM.equals(this.formate)){
                second=0;
            }
            if (!TextUtils.isEmpty(ampm)){
                if (DateTimeData.AM.equals(ampm)){

                    hour=12;
                    minute=0;
                    second=0;
                }else{
                    hour=23;
                    minute=59;
                    second=59;
                }
            }
        }
        // Milliseconds are cleared because getInstance starts at the current instant. Without
        // this, repeated calls on the same data would give different results.
        calendar.set(year,month-1,day,hour,minute,second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Reads the current moment in the default time zone and converts Calendar's 0-based month to
     * 1-based.
     */
    public void initCurrentDate(){
        Calendar c= Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH)+1;
        day = c.get(Calendar.DAY_OF_MONTH);

        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);
    }

    /**
     * Updates only the time fields and leaves the chosen date as it is.
     */
    public void initCurrentTime(){
        Calendar c= Calendar.getInstance();
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);
    }

    /**
     * Reverse of getTimeInMillis: splits epoch milliseconds into the fields in the default time
     * zone. ampm is left unchanged.
     */
    public void setDateMillis(long dateMillis){
        Calendar c= Calendar.getInstance();
        c.setTimeInMillis(dateMillis);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH)+1;
        day = c.get(Calendar.DAY_OF_MONTH);

        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);
    }

    /**
     *
     * @param setEndDate  true:设置开始时间， false：设置结束时间
     */
    public void setDefaultTime(boolean setEndDate) {
        // Only the date-only format is affected; true gives 00:00:00 and false gives 23:59:59.
        if (FORMAT_YMD.equals(this.formate)) {
            if (setEndDate) {
                hour = 0;
                minute = 0;
                second = 0;
            } else {
                hour = 23;
                minute = 59;
                second = 59;
            }
        }
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting one indexes arr. When the flag is
     * off, it returns an empty string.
     */
    public String showWeek(){
        if (showWeek){
            Calendar calendar = Calendar.getInstance();
            calendar.set(year,month-1,day);
            return "("+arr[calendar.get(Calendar.DAY_OF_WEEK)-1]+")";
        }else{
            return "";
        }
    }
    /**
     * 把AM转化成“上午”，
     */
    public String transitionAmpm(String value) {
        // The match is exact and case-sensitive, so "am" or null give an empty string.
        if (AM.equals(value)) {
            return "上午";
        } else if ("PM".equals(value)) {
            return "下午";
        }
        return "";
    }

    /**
     * Inverse of transitionAmpm; any other input maps to an empty string.
     */
    public String transitionAmpm2(String value) {
        if ("上午".equals(value)) {
            return "AM";
        } else if ("下午".equals(value)) {
            return "PM";
        }
        return "";
    }

    /**
     * Shallow copy through Object.clone, so arr is shared with the copy. If the catch ever ran,
     * the method would return null.
     */
    @Override
    public DateTimeData clone() {

        DateTimeData o = null;
        try {
            o = (DateTimeData) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Uses only ampm and leaves the fields unchanged. true gives 00:00:00 for AM or 12:00:00
     * otherwise; false gives 12:00:00 for AM or 23:59:59 otherwise.
     */
    public Date getDate(boolean setEndDate) {
        Calendar calendar = Calendar.getInstance();
        if (setEndDate) {
            if (AM.equals(ampm)) {
                calendar.set(year, month - 1, day, 0, 0, 0);
            } else {
                calendar.set(year, month - 1, day, 12, 0, 0);
            }
        } else {
            if (AM.equals(ampm)) {
                calendar.set(year, month - 1, day, 12, 0, 0);
            } else {
                calendar.set(year, month - 1, day, 23, 59, 59);
            }
        }
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
