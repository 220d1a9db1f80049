/*
 * Checks the shared amount helpers by feeding fixed strings to each one and comparing the exact
 * text or sign it returns. It runs under Robolectric and needs no server or screen.
 */
package com.cydenix.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The amount rules documents and costs rest on: sums to two decimals rounded half up, bad input as
 * zero, thousands separators and the amount in Chinese capitals.
 */
@RunWith(RobolectricTestRunner.class)
public class AmountRulesTest {

    @Test
    public void amountArithmetic() {
        assertEquals("0.30", BigDecimalUtils.addString("0.1", "0.2"));
        // 100 − 0.015 = 99.985, which rounding half up at two decimals turns into 99.99.
        assertEquals("99.99", BigDecimalUtils.subtractString("100", "0.015"));
        assertEquals("33.33", BigDecimalUtils.multiplyString("0.3333", "100"));
        // Division by zero gives an empty string rather than throwing.
        assertEquals("", BigDecimalUtils.divideOrEmpty("1", "0"));
        assertEquals("0.33", BigDecimalUtils.divideOrEmpty("1", "3"));
        // Unparsable input counts as zero.
        assertEquals(0, BigDecimalUtils.toBigDecimal("abc").signum());
        assertTrue(BigDecimalUtils.compare("10.5", "9.99") > 0);
        assertEquals("1,234,567.80", BigDecimalUtils.formatThousands("1234567.80"));
        assertEquals("1,234.56", BigDecimalUtils.formatDisplayAmount("1234.567"));
        assertEquals("-123,456", BigDecimalUtils.formatThousands("-123456"));
        assertEquals("-123,456.00", BigDecimalUtils.formatDisplayAmount("-123456"));
        assertEquals("0.3333", BigDecimalUtils.divideWithScale("1", "3", 4));
        assertEquals("0.66666667", BigDecimalUtils.divideWithScale("2", "3", 8));
        // In 1004.50 the 零 stands for the skipped hundreds and tens, and the 50 fen become 伍角.
        assertEquals("壹仟零肆元伍角", BigDecimalUtils.toChineseCapital("1004.50"));
        assertEquals("壹佰元整", BigDecimalUtils.toChineseCapital("100"));
        assertEquals("负叁元伍分", BigDecimalUtils.toChineseCapital("-3.05"));
    }
}
