/*
 * Writes numbers with Chinese digit characters. numberToChinese writes each non-zero digit
 * followed by its place unit and collapses a run of zeros into one zero character. formatDecimal
 * splits a double's text at the decimal point, spells the integer part with numberToChinese, and
 * spells the fractional part digit by digit with digitsToChinese.
 */
package com.cydenix.invoice.util;

public class NumberFormatUtil {

    /**
     * Indexed by a digit's place counted from the right: index 0 is the ones place and index 4 the
     * ten-thousands place.
     */
    public static String[] UNITS = {"", "十", "百", "千", "万", "十万", "百万", "千万", "亿", "十亿", "百亿", "千亿", "万亿"};
    public static char[] DIGITS = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};

    public static String formatDecimal(double decimal){
        String decimalStr=decimal+"";
        // Relies on the double's text containing a "."; for 12.5 the two parts are 12 and 5.
        String integerDecimalStr=decimalStr.substring(0, decimalStr.indexOf("."));
        String decimalDecimalStr=decimalStr.substring(decimalStr.indexOf(".")+1);
        int integerDecimal = Integer.parseInt(integerDecimalStr);
        int floatDecimal = Integer.parseInt(decimalDecimalStr);
        return numberToChinese(integerDecimal) + "." + digitsToChinese(floatDecimal);
    }
    public static String digitsToChinese(int decimal) {
        // Each digit is mapped on its own, with no unit, so 25 becomes the characters for two and
        // five.
        char[] val = String.valueOf(decimal).toCharArray();
        int len = val.length;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < val.length; i++) {
            String numStr = val[i] + "";
            int num = Integer.parseInt(numStr);
            builder.append(DIGITS[num]);
        }
        return builder.toString();
    }

    /**
     * 将阿拉伯数字转成汉字
     */
    public static String numberToChinese(int number) {
        char[] val = String.valueOf(number).toCharArray();
        int len = val.length;
        StringBuilder builder = new StringBuilder();
        boolean isZero = false;
        for (int i = 0; i < len; i++) {
            String numStr = val[i] + "";
            //数字是几
            int num = Integer.parseInt(numStr);
            isZero = (num == 0);
            //返回汉字的单位
            String unit = UNITS[(len - 1) - i];
            if (isZero) {
                // A zero that follows another zero is skipped, so 1005 yields one, thousand, a
                // single zero, then five.
                if (i > 0 && '0' == val[i - 1]) {
                    //如果上一个数字是0，则不用写零
                    continue;
                } else {
                    // 不是0的话，则写个零:例如：120
                    builder.append(DIGITS[num]);
                }
            } else {
                //不是零，直接写入数字+单位
                builder.append(DIGITS[num]).append(unit);
            }
        }
        return builder.toString();
    }
}
