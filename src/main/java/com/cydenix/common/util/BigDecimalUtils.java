/*
 * Does money arithmetic on decimal strings and doubles with BigDecimal, and formats amounts for
 * display. Arithmetic inputs pass through toBigDecimal, which turns empty or unparsable text into
 * 0. Sums, differences and products are rounded half up to two places by setScale2, and quotients
 * to two places or a given scale. Display helpers cut a value to two decimals and add thousands
 * commas. toChineseCapital writes an amount in Chinese capital numerals with yuan, jiao and fen
 * units.
 */
package com.cydenix.common.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 四则运算
 */
public class BigDecimalUtils {

    private static final String ZERO_YUAN = "零元";
    /*默认四舍五入保留位数*/
    private static final int SCALE = 2;
    private static final String NEGATIVE_PREFIX = "负";
    private static final String INTEGER_SUFFIX = "整";
    /*基本的数字中文大写*/
    private static final String[] DIGITS_CN = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    /*基本单位中文大写*/
    private static final String[] UNITS_CN = {"分", "角", "元",
            "拾", "佰", "仟", "万", "拾", "佰", "仟",
            "亿", "拾", "佰", "仟", "兆", "拾", "佰", "仟"};

    public static double addDouble(double f1, double f2) {
        // Doubles go through their decimal string, so 0.1 + 0.2 adds "0.1" and "0.2" to 0.30 and
        // returns 0.3 rather than a binary sum.
        return setScale2(toBigDecimal(f1 + "").add(toBigDecimal(f2 + ""))).doubleValue();
    }

    public static String addString(String f1, String f2) {
        return setScale2(toBigDecimal(f1).add(toBigDecimal(f2))).toPlainString();
    }

    public static String addWithScale(String f1, String f2, int scale) {
        // Rounded half up to scale places: ("1.005", "0", 2) gives "1.01".
        return setScaleHalfUp(toBigDecimal(f1).add(toBigDecimal(f2)), scale).toPlainString();
    }

    public static String formatThousands(String str) {
        if (TextUtils.isEmpty(str))
            return "";
        // Existing commas are stripped before regrouping; limit -1 keeps an empty fraction, so
        // "1234." comes back as "1,234.".
        String[] split = str.replaceAll(",", "").split("\\.", -1);
        char[] chars = split[0].toCharArray();
        int length = chars.length;
        if (length > 3) {
            int left = length;
            StringBuilder sb = new StringBuilder();
            // Walks the integer part from the right, leaving index 0 for later, and puts a comma
            // after each third character when a digit lies to its left: "1234567.8" ends as
            // "1,234,567.8".
            for (int i = 1; (left - i) > 0; i++) {
                char c = chars[(left - i)];
                sb.insert(0, c);
                if (i % 3 == 0 && Character.isDigit(chars[left - i - 1])) {
                    sb.insert(0, ",");
                }
            }
            // No comma goes before a leading '-', so "-123" stays "-123" and "-123456" gives
            // "-123,456".
            sb.insert(0, chars[0]);
            if (split.length > 1) {
                sb.append(".").append(split[1]);
            }
            return sb.toString();
        } else {
            // Three or fewer integer characters: the input is returned as given, commas included.
            return str;
        }
    }

    public static String toPercent(String value) {
        // "0.12345" becomes 12.345 and rounds half up to "12.35".
        return multiplyString(value, "100");
    }

    public static int compareToZero(String s) {
        return compare(s, "0");
    }

    public static int compare(String s, String s2) {
        // compareTo ignores scale, so "1.0" and "1" compare as 0; the result is -1, 0 or 1.
        return toBigDecimal(s).compareTo(toBigDecimal(s2));
    }

    public static double divideDouble(double f1, double f2) {
        // Quotient rounded half up to two places, e.g. 1 / 3 gives 0.33; a zero divisor makes
        // BigDecimal.divide throw ArithmeticException.
        return toBigDecimal(f1 + "").divide(toBigDecimal(f2 + ""), SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double divideString(String f1, String f2) {
        return toBigDecimal(f1).divide(toBigDecimal(f2), SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String divideOrEmpty(String f1, String f2) {
        BigDecimal s1 = toBigDecimal(f1);
        BigDecimal s2 = toBigDecimal(f2);
        // A zero divisor, including empty or unparsable text, gives "" instead of an exception.
        if (s2.doubleValue() == 0) {
            return "";
        } else {
            return s1.divide(s2, SCALE, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
    }

    public static String divideWithScale(String s1, String s2, int scale) {
        // The third argument is the number of decimals kept, rounded half up.
        return toBigDecimal(s1).divide(toBigDecimal(s2), scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String formatDisplayAmount(String str) {
        if (!TextUtils.isEmpty(str)) {
            // Cuts to two decimals without rounding, then groups: "1234.567" becomes "1234.56" and
            // then "1,234.56".
            return formatThousands(normalizeTwoDecimals(str));
        } else
            return str;
    }

    public static BigDecimal toBigDecimal(String s) {
        BigDecimal value = new BigDecimal("0");
        try {
            // Null or empty text becomes "0", and unparsable text is logged and also yields 0, so
            // no parse exception leaves this method.
            value = new BigDecimal(TextUtils.isEmpty(s) ? "0" : s);
        } catch (Exception e) {
            Logger.d("Nora", "BigDecimal 初始化异常了 -> 入参：" + s);
        }
        return value;
    }

    public static String formatTwoDecimals(String money) {
        String result= "0.00";
        // Rounded half up: "2.345" gives "2.35", and empty text gives "0.00".
        BigDecimal bigDecimal = setScale2(toBigDecimal(money));
        if(bigDecimal != null){
            result = bigDecimal.toPlainString();
        }
        return result;
    }

    private static BigDecimal setScale2(BigDecimal bigDecimal) {
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    private static BigDecimal setScaleHalfUp(BigDecimal bigDecimal, int scale) {
        return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public static double multiplyDouble(double f1, double f2) {
        return multiplyToDouble(String.valueOf(f1), String.valueOf(f2));
    }

    public static double multiplyToDouble(String f1, String f2) {
        BigDecimal bigDecimal1 = toBigDecimal(f1);
        BigDecimal bigDecimal2 = toBigDecimal(f2);
        BigDecimal result = bigDecimal1.multiply(bigDecimal2);
        return setScale2(result).doubleValue();
    }

    public static String multiplyString(String f1, String f2) {
        BigDecimal bigDecimal1 = toBigDecimal(f1);
        BigDecimal bigDecimal2 = toBigDecimal(f2);
        BigDecimal result = bigDecimal1.multiply(bigDecimal2);
        return setScale2(result).toPlainString();
    }

    /**
     * @param amount String 传入的字符串
     * @return String 返回的字符串
     * <p>
     * function:整数和正负的判断，然后小数保留两位四舍五入，按位处理。
     * <p>
     * 逻辑： each 部分的关键信息：单位、数字、"零"
     */
    public static String toChineseCapital(String amount) {
        if (TextUtils.isEmpty(amount)) return "";
        // Built directly instead of through toBigDecimal, so unparsable text throws
        // NumberFormatException here.
        BigDecimal val = new BigDecimal(amount);
        // 结果界面展示的值
        StringBuffer sb = new StringBuffer();
        int signum = val.signum();// 符号：0为零 -1 为负 1 为正
        // 零元整的情况
        if (signum == 0) {
            return ZERO_YUAN + INTEGER_SUFFIX;
        }

        // 转为以分为单位的整数，四舍五入
        long number = val.movePointRight(SCALE).setScale(0, BigDecimal.ROUND_HALF_UP).abs().longValue();
        // The last two digits are jiao and fen; 1235 gives 35.
        long scale = number % 100;// 小数后两位的内容

        int unitIndex;// 单位索引
        boolean preIsZero;// 上一位是否为零（不再补“零”）

        // number is never negative after abs, so this is the whole-yuan case: both trailing digits
        // are dropped and the walk starts at the 元 position.
        if (scale <= 0) {
            // 需要忽略角分单位
            number = number / 100;// 去掉角分
            unitIndex = 2;
            preIsZero = true;
        } else {
            unitIndex = 0;
            preIsZero = false;
        }
        // A jiao with no fen drops only the fen digit, e.g. 10050 becomes 1005, and the walk
        // starts at 角.
        if (scale > 0 && scale % 10 <= 0) {
            // 需要忽略分单位
            number = number / 10;// 去掉分
            unitIndex = 1;
            preIsZero = true;
        }
        int zeroCount = 0;// 连续零的个数
        // 整数部分按位处理
        while (true) {
            if (number <= 0) {
                break;
            }

            // Trace for "100.5": 1005 from 角 gives 伍角, the zero yuan digit adds 元, the next zero
            // adds nothing because preIsZero is set, then 壹佰 gives 壹佰元伍角.
            int each = (int) (number % 10);// 获取个位上的值
            if (each > 0) {
                // 前面一段全为零时，补上被跳过的量级
                if (unitIndex == 9 && zeroCount >= 3) {
                    // Example 10000000: the 万 digit and the two above it are zero, so no 万 was
                    // written at position 6; it is added here before 仟, giving 壹仟万元整.
                    sb.insert(0, UNITS_CN[6]);
                }
                if (unitIndex == 13 && zeroCount >= 3) {
                    sb.insert(0, UNITS_CN[10]);
                }
                if (unitIndex == 17 && zeroCount >= 3) {
                    sb.insert(0, UNITS_CN[14]);
                }
                sb.insert(0, UNITS_CN[unitIndex]);// 该单位
                sb.insert(0, DIGITS_CN[each]);// 该数字
                zeroCount = 0;
                preIsZero = false;
            } else {
                zeroCount++;
                // 分、角、元、万、亿、兆位上的零以及连续的零不补“零”
                if (unitIndex != 0 && unitIndex != 1 && unitIndex != 2
                        && unitIndex != 6 && unitIndex != 10 && unitIndex != 14 && !preIsZero) {
                    // each is 0 here, so this inserts 零, and preIsZero turns a run of zeros into
                    // one 零: 1005 becomes 壹仟零伍元整.
                    sb.insert(0, DIGITS_CN[each]);
                }
                if (unitIndex == 2) {
                    if (number > 0) {
                        sb.insert(0, UNITS_CN[unitIndex]);
                    }
                }
                // 万、亿、兆位为零时，其后的拾、佰位不全为零才加量级
                else if (((unitIndex - 2) % 4 == 0) && number % 1000 > 0) {
                    // For 100000 number is 10 at the 万 position, so number % 1000 > 0 and 万 is
                    // written, giving 壹拾万元整.
                    sb.insert(0, UNITS_CN[unitIndex]);
                }
                preIsZero = true;
            }
            number = number / 10;// 数字除10
            unitIndex++;// 单位 + 1
        }

        // 处理符号
        if (signum == -1) {
            sb.insert(0, NEGATIVE_PREFIX);
        }

        // 没有角分时加“整”
        if (scale <= 0) {
            sb.append(INTEGER_SUFFIX);
        }
        return sb.toString();
    }


    public static String percentToRatio(String s) {
        // "50" gives "0.50"; the result is rounded half up to two places, so "0.5" gives "0.01".
        return divideOrEmpty(s, "100");
    }

    public static String normalizeTwoDecimals(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            // The plain form avoids exponent notation; unparsable text arrives here as 0 and
            // returns "0.00".
            String newStr = toBigDecimal(str).toPlainString();
            String[] s = newStr.split("\\.", -1);
            if (s.length == 2) {
                // 有小数点时
                if (s[1].length() == 1) {
                    // 一位小数
                    return newStr + "0";
                } else if (s[1].length() == 2) {
                    // 俩位小数
                    return newStr;
                } else {
                    // Extra decimals are cut, not rounded: "1.239" gives "1.23".
                    return s[0] + "." + s[1].substring(0, 2);
                }
            } else {
                // 无小数点时，需要自动补全
                return newStr + ".00";
            }

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static double subtractDouble(double f1, double f2) {
        // Same decimal-string route as addDouble: 0.3 - 0.1 gives 0.2.
        return setScale2(toBigDecimal(f1 + "").subtract(toBigDecimal(f2 + ""))).doubleValue();
    }

    public static String subtractString(String f1, String f2) {
        return setScale2(toBigDecimal(f1).subtract(toBigDecimal(f2))).toPlainString();
    }
}
