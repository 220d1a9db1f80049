/*
 * Mutable holder of one solar date with its festival flag, festival name and solar-term text,
 * which reset clears so the same object can be filled again.
 */
package com.cydenix.components.calendar.utils;

public class Solar {
    public int solarDay;                    //阳历日
    public int solarMonth;                  //阳历月
    public int solarYear;                   //阳历年
    public boolean isSolarFestival;              //是否阳历节日
    public String solarFestivalName;            //阳历节日名称
    public String solar24Term;                  //节气

    /**
     * Sets the numbers to 0, the flag to false and both texts to empty strings rather than null.
     */
    public void reset() {
        solarDay = 0;
        solarMonth = 0;
        solarYear = 0;
        isSolarFestival = false;
        solarFestivalName = "";
        solar24Term = "";
    }

    @Override
    public String toString() {
        return "Solar [solarDay=" + solarDay + ", solarMonth=" + solarMonth + ", solarYear=" + solarYear
                + ", isSFestival=" + isSolarFestival + ", solarFestivalName=" + solarFestivalName + ", solar24Term=" + solar24Term
                + "]";
    }
}
