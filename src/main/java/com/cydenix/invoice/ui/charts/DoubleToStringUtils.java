/*
 * Number-to-text helpers for chart labels. formatDouble rounds to a given number of fraction
 * digits and trims trailing zeros; formatCompact shortens large floats with a w suffix (ten
 * thousands) or a kw suffix (ten millions).
 */
package com.cydenix.invoice.ui.charts;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class DoubleToStringUtils {
	public static String formatDouble(double d, int fractionDigits) {
		// Uses the default locale. The trim below only looks for '.', so it only applies where
		// that locale uses a dot as the decimal separator.
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMaximumFractionDigits(fractionDigits);
		// 不使用组分隔符
		nf.setGroupingUsed(false);
		String s = nf.format(d);
		if (s.contains(".")) {
			final String[] split = s.split("\\.");
			final String prefix = split[0];
			final String aft = split[1];
			// Scans the fraction from the right for the last non-zero digit, so "12.50" becomes
			// "12.5", and an all-zero fraction such as "3.00" becomes "3".
			for (int i = aft.length(); i > 0; i--) {
				final String ss = aft.substring(i - 1, i);
				if (!ss.equals("0")) {
					return prefix + "." + aft.substring(0, i);
				}
			}
			return prefix;
		} else {
			return s;
		}
	}

	/**
	 * 如果传入的Double对象为空，返回默认值defaultVal；
	 * 否则调用formatDouble方法格式化数字
	 * @param d 待格式化Double类型对象
	 * @param fractionDigits 格式化后的小数点后精确位数
	 * @param defaultVal defaultVal
	 * @return 格式化后的字符串
	 */
	public static String formatDoubleOrDefault(Double d, int fractionDigits, String defaultVal) {
		return (d == null) ? defaultVal : formatDouble(d, fractionDigits);
	}

	/**
	 * 格式化 Float 类型数据，保留两位小数，并按照万、千万转化为易理解的单位
	 * @param value float
	 * @return 格式化后的字符串
	 */
	public static String formatFloat(float value) {
		return formatCompact(value,"0.00");
	}

	/**
	 * Values below 10000, negatives included, are formatted as they are, for example 999.5 gives
	 * "999.50". Larger values are divided down: 12345 gives "1.23w" and 25000000 gives "2.50kw".
	 * DecimalFormat rounds half-even.
	 */
	public static String formatCompact(float value, String formatStr) {
		String format = new DecimalFormat(formatStr).format(value);
		if (value >= 10000) {
			if (value >= 10000 && value < 10000000) {
				format = new DecimalFormat(formatStr).format(value/10000f)  + "w";
			}else if (value >= 10000000 && value < 1000000000) {
				format = new DecimalFormat(formatStr).format(value/10000000f) + "kw";

			}else if (value >= 1000000000) {
				format = new DecimalFormat(formatStr).format(value/10000000f)  + "..kw";
			}
		}
		return format;
	}
}
