/*
 * Static helpers for document forms: spans between millisecond timestamps in days, hours, minutes,
 * half days or formatted text; amount and percentage conversions on decimal strings through
 * BigDecimalUtils; and lenient number parsing and checks. The timestamp methods treat 0 in either
 * argument as an unset time and return 0 or an empty string. Apart from monthsBetween, they work
 * only on the raw difference end - start, so calendar dates play no part. The percentage helpers
 * are paired: amountToRatio multiplies by 100 before dividing, and ratioToAmount divides by 100
 * after multiplying.
 */
package com.cydenix.invoice.ui.documents.utils;

import android.text.TextUtils;

import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.blankj.utilcode.utils.StringUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DocumentsUtils {

    /**
     * These are fixed-length units, and a day is 24 hours of elapsed time, so daylight-saving
     * shifts are not taken into account.
     */
    private static final long MILLIS_PER_HOUR = 3600000L;
    private static final long MILLIS_PER_DAY = 86400000L;
    private static final long MILLIS_PER_MINUTE = 60000L;
    private static final long MILLIS_PER_SECOND = 1000L;


    public interface DocumentsType {
        String SUPPLY_TYPE = "SUPPLY";
        String PROJECT_TYPE = "PROJECT";
        String BILL_TYPE = "BILL";

    }


    /**
     * 获取百分比值
     *
     * @param amount 数额
     * @return 结果
     */
    public static String toPercentValue(String amount) {
        return BigDecimalUtils.multiplyString(amount, "100");
    }



    /**
     * 时间计算差天数
     *
     * @param start
     * @param end   时间点
     */
    public static int diffDays(long start, long end) {

        if (start == 0 || end == 0) {
            return 0;
        }
        long diff = end - start;
        // Integer division truncates, so 36 hours is 1 day; an end before the start gives a
        // negative count.
        return Long.valueOf(diff / MILLIS_PER_DAY).intValue();
    }

    /**
     * 时间计算  差天数 例：今天-开始时间 中的差天数的剩余小时数
     *
     * @param start
     * @param end   时间点
     */
    public static double diffRemainderHours(long start, long end) {

        if (start == 0 || end == 0) {
            return 0;
        }
        long diff = end - start;
        long day = diff % MILLIS_PER_DAY;
        // Takes the part of the span beyond whole days in whole hours, so 30 hours gives 6.0; the
        // float is widened to the double return type.
        return Long.valueOf(day / MILLIS_PER_HOUR).floatValue();

    }

    /**
     * 根据开始、结束的上午/下午计算天数
     *
     * @param start
     * @param end   上午/下午
     */
    public static double calcAmPmDays(String start, String end) {

        if (StringUtils.isEmpty(start) || StringUtils.isEmpty(end)) {
            return 0;
        }

        // AM to AM and PM to PM count 0.5, AM to PM counts a full day and PM to AM counts 0;
        // values that match neither constant also give 0.
        if (ConstantConfig.AM.getValue().equals(start)) {
            if (ConstantConfig.AM.getValue().equals(end)) {
                return 0.5;
            } else if (ConstantConfig.PM.getValue().equals(end)) {
                return 1;
            }

        } else if (ConstantConfig.PM.getValue().equals(start)) {
            if (ConstantConfig.AM.getValue().equals(end)) {
                return 0;
            } else if (ConstantConfig.PM.getValue().equals(end)) {
                return 0.5;
            }

        }
        return 0;
    }

    /**
     * 时间计算差天数，剩余小时数超过12按1天、否则按0.5天计
     *
     * @param start
     * @param end   时间点
     */
    public static double diffDaysRounded(long start, long end) {

        if (start == 0 || end == 0) {
            return 0;
        }
        double hoursRounded = 0;

        // Whole days plus a rounded remainder: 30 hours is 1 + 0.5 = 1.5, 37 hours is 1 + 1 = 2,
        // and a remainder of exactly 12 hours still counts 0.5.
        int diffDays = diffDays(start, end);
        double hours = diffRemainderHours(start, end);
        if (hours > 12) {
            hoursRounded = 1;
        } else if (hours != 0) {
            hoursRounded = 0.5;
        }

        return BigDecimalUtils.addDouble(diffDays, hoursRounded);

    }

    /**
     * 时间计算差小时数
     *
     * @param start
     * @param end   时间点
     */
    public static int diffHours(long start, long end) {

        if (start == 0 || end == 0) {
            return 0;
        }
        long diff = end - start;
        // Truncates, so 90 minutes is 1 hour.
        return Long.valueOf(diff / MILLIS_PER_HOUR).intValue();

    }

    /**
     * 按日期格式计算时间差的小时数
     *
     * @param start
     * @param end   时间点
     */
    public static double diffDaysByFormat(long start, long end, String hourFormat) {

        if (start == 0 || end == 0) {
            return 0;
        }
        // Splits the span into whole days, then hours, minutes and seconds of what remains.
        long diff = end - start;
        long day = diff / MILLIS_PER_DAY;
        long dayMod = diff % MILLIS_PER_DAY;
        long hour = dayMod / MILLIS_PER_HOUR;
        long hourMin = dayMod % MILLIS_PER_HOUR;
        long minute = hourMin / MILLIS_PER_MINUTE;
        long minuteMin = hourMin % MILLIS_PER_MINUTE;
        long second = minuteMin / MILLIS_PER_SECOND;

        // A date-only format counts days inclusively and returns hours, so a 1-day span gives (1 +
        // 1) × 24 = 48; unknown formats take the same path.
        if ("Y-M-D".equals(hourFormat)) {
            day = day + 1;
        } else if ("Y-M-D h:m".equals(hourFormat)) {
            // 1 day, 2 hours and 30 minutes gives 24 + 2 + 0.5 = 26.5; the h:m:s branch computes
            // the same total.
            double total = 0;
            if (day != 0) {
                total += day * 24;
            }
            if (hour != 0) {
                total += hour;
            }
            if (minute != 0) {
                total += BigDecimalUtils.divideDouble(minute, 60.0);
            }
            return total;
        } else if ("Y-M-D h:m:s".equals(hourFormat)) {
            double total = 0;
            if (day != 0) {
                total += day * 24;
            }
            if (hour != 0) {
                total += hour;
            }
            if (minute != 0) {
                total += BigDecimalUtils.divideDouble(minute, 60.0);
            }
            return total;
        } else {
            day = day + 1;
        }
        return day * 24;
    }


    /**
     * 时间计算剩余分钟
     *
     * @param start
     * @param end   时间点
     */
    public static int diffRemainderMinutes(long start, long end) {

        if (start == 0 || end == 0) {
            return 0;
        }
        long diff = end - start;
        // Drops whole days, then whole hours, leaving minutes, so 1 day, 2 hours and 45 minutes
        // gives 45.
        long day = diff % MILLIS_PER_DAY;
        long hour = day % MILLIS_PER_HOUR;
        return Long.valueOf(hour / MILLIS_PER_MINUTE).intValue();

    }

    /**
     * @param start      开始时间
     * @param end        结束时间
     * @param hourFormat 日期格式
     */

    public static String formatDuration(long start, long end, String hourFormat) {
        if (start == 0 || end == 0) {
            return "";
        }
        long diff = end - start;
        long day = diff / MILLIS_PER_DAY;
        long dayMod = diff % MILLIS_PER_DAY;
        long hour = dayMod / MILLIS_PER_HOUR;
        long hourMin = dayMod % MILLIS_PER_HOUR;
        long minute = hourMin / MILLIS_PER_MINUTE;
        long minuteMin = hourMin % MILLIS_PER_MINUTE;
        long second = minuteMin / MILLIS_PER_SECOND;
        // Uses the same split as diffDaysByFormat, but appends each part as a number plus a unit
        // suffix and leaves zero parts out, so a span under one minute in h:m format gives an
        // empty string.
        StringBuilder builder = new StringBuilder();

        // Date-only and unknown formats print the inclusive day count, so a span shorter than 24
        // hours prints 1 with the day suffix.
        if ("Y-M-D".equals(hourFormat)) {
            day = day + 1;
        } else if ("Y-M-D h:m".equals(hourFormat)) {
            if (day != 0) {
                builder.append(day).append("天");
            }
            if (hour != 0) {
                builder.append(hour).append("小时");
            }
            if (minute != 0) {
                builder.append(minute).append("分钟");
            }
            return builder.toString();
        } else if ("Y-M-D h:m:s".equals(hourFormat)) {
            if (day != 0) {
                builder.append(day).append("天");
            }
            if (hour != 0) {
                builder.append(hour).append("小时");
            }
            if (minute != 0) {
                builder.append(minute).append("分钟");
            }
            if (second != 0) {
                builder.append(second).append("秒");
            }
            return builder.toString();
        } else {
            day = day + 1;
        }

        return builder.append(day).append("天").toString();
    }

    /**
     * 获取时间差天数
     *
     * @param startTime
     * @param endTime
     */
    public static long diffDaysFromStrings(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return 0;
        }

        // Both strings must be millisecond numbers, or Long.parseLong throws
        // NumberFormatException; the result is truncated to whole days.
        long start = Long.parseLong(endTime) - Long.parseLong(startTime);
        return start / MILLIS_PER_DAY;
    }

    /**
     * 计算表单日期
     *
     * @param start
     * @param end   时间点
     */
    public static String inclusiveDayCount(long start, long end) {

        if (start == 0 || end == 0) {
            return "";
        }
        long day = (end - start) / MILLIS_PER_DAY;
        // The + 1 runs as numeric addition before the string concatenation, so a 2-day span
        // returns "3", not "21".
        return day + 1 + "";

    }

    /**
     * @param ratio       百分比
     * @param totalAmount 总价
     * @return 总价 * 分摊比例 / 100
     */
    public static String ratioToAmount(String ratio, String totalAmount) {
        // Ratio 25 of total 200 multiplies to 5000, which divided by 100 gives 50.
        return percentToDecimal(BigDecimalUtils.multiplyString(ratio, totalAmount));
    }

    /**
     * 根据 金额分摊 中输入的金额算出占的比例
     *
     * @param amount      价格
     * @param totalAmount 总价格
     * @return 百分比
     */
    public static String amountToRatio(String amount, String totalAmount) {
        // For 50 of 200: 50 × 100 = 5000, and 5000 divided by 200 gives 25.
        return BigDecimalUtils.divideOrEmpty(toPercentValue(amount), totalAmount);
    }

    /**
     * 获取指定字符串中指定字符的个数，没有时返回 -1
     *
     */
    public static int countChar(String str, char flag) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == flag) {
                count++;
            }
        }
        // No match reports -1, so a caller testing > 1 treats no match and one match alike; a null
        // str throws NullPointerException.
        return count == 0 ? -1 : count;
    }

    /**
     * convert Object to float
     */
    public static double toFloat(Object obj) {
        String val = toStringOrNull(obj);
        float returnVal = 0;
        if (val != null) {
            try {
                // A parse failure is printed and 0 is returned; the float result is widened, so
                // "0.1" comes back as 0.10000000149011612.
                returnVal = Float.parseFloat(val);
            } catch (Exception nfe) {
                nfe.printStackTrace();
            }
        }
        return returnVal;
    }

    /**
     * 两个时间相隔月数
     *
     * @param date1 开始时间
     * @param date2 结束时间
     * @return 月数
     */
    public static Integer monthsBetween(long date1, long date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        Date d1 = new Date(date1);
        Date d2 = new Date(date2);

        cal1.setTime(d1);
        cal2.setTime(d2);
        // Only the year and month fields are compared, in the default time zone, and days are
        // ignored, so January 31 to February 1 counts as 2 months; the absolute value makes
        // argument order irrelevant.
        int diff = cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR);
        int months = Math.abs(diff * 12 + (cal2.get(Calendar.MONTH) - cal1.get(Calendar.MONTH)));
        // 此处+1原因系如果为同年同月的开始时间和结束时间，出来的结果为0
        return months + 1;
    }

    /**
     * ROUND_HALF_UP 四舍五入保留两位小数
     *
     * @param originalNumber 数字字符串
     * @return Double
     */
    public static double roundToTwoDecimals(String originalNumber) {
        BigDecimal b = BigDecimalUtils.toBigDecimal(originalNumber);
        // HALF_UP rounds 2.345 to 2.35 and 2.344 to 2.34 before the conversion to double.
        b = b.setScale(2, BigDecimal.ROUND_HALF_UP);
        return b.doubleValue();
    }

    /**
     * Treats null, the text "null" and an empty string as blank.
     */
    private boolean isBlankObject(Object obj) {
        if (obj == null) {
            return true;
        }
        String stringObject = String.valueOf(obj);
        if ("null".equals(stringObject)) {
            return true;
        }
        if ("".equals(stringObject)) {
            return true;
        }
        return false;
    }

    /**
     * @param str
     * @return 是否为数字
     */
    public static boolean isNumeric(String str) {

       // 判断是否为空 或者小数点多于一个
        if (TextUtils.isEmpty(str) || countChar(str, '.') > 1) {
            return false;
        }

        // The first pattern also requires at least one digit, so a lone "-" or "." is rejected.
        Pattern pattern = Pattern.compile("(?=.*[0-9])[0-9.]*");
        // This pattern is matched only against the first character, which must be a digit or a
        // minus sign.
        Pattern pattern1 = Pattern.compile("[0-9-]*");

        Matcher isNum;
        // When a minus is present, the first character is dropped before the digit check: "-12.5"
        // passes, "1-2" fails because "-2" still holds a minus, ".5" fails the first-character
        // check, and "12." passes.
        if (str.contains("-")) {
            //去掉首位以避免负号
            isNum = pattern.matcher(str.substring(1));
        } else {
            isNum = pattern.matcher(str);
        }

        //判断首位是否是数字或负号
        Matcher isNum1 = pattern1.matcher(str.substring(0, 1));

        //若都为true 即是数字
        return isNum1.matches() && isNum.matches();

    }

    /**
     * convert Object to long
     */
    public static long toLong(Object obj) {
        String value = toStringOrNull(obj);
        long returnVal = 0L;
        if (value != null) {
            try {
                // Decimal text such as "12.5" fails Long.parseLong and yields 0, as does any other
                // parse failure.
                returnVal = Long.parseLong(value);
            } catch (Exception nfe) {
                nfe.printStackTrace();
            }
        }
        return returnVal;
    }

    /**
     * 计算 金额分摊 中 百分比转为小数点
     *
     * @param proportion 百分比
     * @return 小数
     */
    public static String percentToDecimal(String proportion) {
        // For example, 25 becomes 0.25.
        return BigDecimalUtils.divideOrEmpty(proportion, "100");
    }

    /**
     * convert Object to string or null
     */
    public static String toStringOrNull(Object obj) {
        if (obj == null) {
            return null;
        }
        String str = null;
        try {
            str = String.valueOf(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An object whose string form is "null" is treated like null, so toFloat and toLong return
        // 0 for it.
        if ("null".equals(str)) {
            str = null;
        }
        return str;
    }

    public static String formatTwoDecimals(String str) {
        try {
            // toPlainString avoids exponent notation, so "1E+3" becomes "1000" and then "1000.00".
            String numStr = new BigDecimal(str).toPlainString();
            String[] nums = numStr.split("\\.", -1);
            // Extra decimals are cut, not rounded: "1.239" gives "1.23" and "1.5" gives "1.50";
            // null or non-numeric input is caught and returns "".
            if (nums.length == 2) {
                if (nums[1].length() == 1) {
                    return numStr + "0";
                } else if (nums[1].length() == 2) {
                    return numStr;
                } else {
                    return nums[0] + "." + nums[1].substring(0, 2);
                }
            } else {
                return numStr + ".00";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
