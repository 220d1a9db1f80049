/*
 * Holds one lunar date with its leap and festival flags, and turns a lunar day number into its
 * Chinese day text from a prefix table and the shared numeral table.
 */
package com.cydenix.components.calendar.utils;

public class Lunar {

    public boolean isLeap;                  //是否是闰月
    public int lunarDay;                    //农历日
    public int lunarMonth;                  //农历月
    public int lunarYear;                   //农历年
    public String festivalName;            //农历节日名称
    public boolean isFestival;              //是否农历节日

    public static final String CHINESE_NUMBERS[] = {"一", "二", "三", "四", "五",
            "六", "七", "八", "九", "十", "十一", "十二"};

    @Override
    public String toString() {
        return "Lunar [isleap=" + isLeap + ", lunarDay=" + lunarDay + ", lunarMonth=" + lunarMonth + ", lunarYear="
                + lunarYear + ", isLFestival=" + isFestival + ", lunarFestivalName=" + festivalName + "]";
    }

    /**
     * 根据农历日期返回汉字
     */
    public static String formatLunarDay(int day) {
        final String[] DAYS = {"初", "十", "廿", "卅"};
        // The ones digit becomes a zero-based numeral index, with 0 mapped to index 9; for day 23
        // that is 3-1=2, and the prefix is DAYS[23/10], which is DAYS[2].
        int monthDay = day % 10;
        if (monthDay == 0) {
            monthDay = 9;
        } else {
            monthDay--;
        }
        if (day > 30) {
            return "";
        } else if (day == 10) {
            return "初十";
        } else {
            return DAYS[day / 10] + CHINESE_NUMBERS[monthDay];
        }
    }
}
