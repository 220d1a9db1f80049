/*
 * Formats chart numbers as strings with BigDecimal, rounding away from zero. formatRounded also
 * rounds larger values up to one significant digit.
 */
package com.cydenix.invoice.ui.charts

import java.math.BigDecimal

object NumberUtil {

    /**
     * 远离零方向舍入
     * 0~10 之间保留小数点后1位，其余取整
     */
    fun formatNumber(value: Float): String {
        return if (value < 10 && value > 0) {
            // The BigDecimal is built from value.toString(), so 3.2 stays exactly 3.2 and prints
            // "3.2". The float's binary expansion (3.2000000476…) would round up to 3.3.
            BigDecimal(value.toString()).setScale(1, BigDecimal.ROUND_UP).toPlainString()
        } else {
            BigDecimal(value.toString()).setScale(0, BigDecimal.ROUND_UP).toPlainString()
        }
    }

    /**
     * 远离零方向舍入
     * 0~10 之间保留小数点后1位；
     * 其余去掉小数后按最高位舍入，如 1234 -> 2000
     */
    fun formatRounded(value: Float): String {
        return if (value < 10 && value > 0) {
            BigDecimal(value.toString()).setScale(1, BigDecimal.ROUND_UP).toPlainString()
        } else {
            var preValue = BigDecimal(value.toString()).toPlainString()
            if (preValue.contains(".")) {
                // The fraction is dropped here, not rounded: 10.5 becomes "10", base 10, and 1.0
                // stays 1, giving "10".
                preValue = preValue.split(".")[0]
            }
            val total = preValue.toInt()
            // For example, "345" gives base 100, 3.45 rounds up to 4, and times 100 that gives
            // "400".
            val base = Math.pow(10.0, preValue.length.toDouble() - 1).toDouble()

            return BigDecimal(total).divide(BigDecimal(base)).setScale(0, BigDecimal.ROUND_UP)
                .multiply(BigDecimal(base)).toPlainString()
        }
    }

}

/**
 * A missing or unparsable amount counts as 0.
 */
fun String?.toNotNullDouble(): Double = this?.toDoubleOrNull() ?: 0.0

/**
 * A missing amount becomes the empty string.
 */
fun String?.toNotNullString(): String = this ?: ""
