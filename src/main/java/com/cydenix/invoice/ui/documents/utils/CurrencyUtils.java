/*
 * Converts between CNY and foreign amounts held as decimal strings, and builds labels that show a
 * currency code and a separated two-decimal amount, adding the CNY equivalent in brackets for
 * non-CNY codes. Conversions take the rate from a CurrencyInfo through rateOrOne, so a missing
 * rate converts one to one. The formatters combine orCnyCode, isCnyCode, multiplyByRate and
 * BaseItemDelegate's two-decimal and thousands-separator helpers. parseCurrencyInfo turns a form
 * item's value into a CurrencyInfo with Gson, and setAmountText puts finished text into two views.
 */
package com.cydenix.invoice.ui.documents.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.DocumentsHelper;
import com.cydenix.invoice.ui.documents.adapter.delegate.BaseItemDelegate;

public class CurrencyUtils {


    /**
     * 人民币金额按币种汇率换算为外币金额（保留4位小数）
     *
     * @param amount       人民币金额
     * @param currencyInfo 币种信息
     * @return 外币金额，金额为空时返回空串
     */
    public static String convertFromCny(String amount, CurrencyInfo currencyInfo) {
        // An empty amount returns an empty string at once, so the division never receives blank
        // input.
        if (TextUtils.isEmpty(amount)) {
            return "";
        }
        // Divides the CNY amount by the rate at scale 4; with no rate the divisor is "1", so the
        // value is unchanged and only the scale is applied.
        String targetRate = rateOrOne(currencyInfo);
        return BigDecimalUtils.divideWithScale(amount, targetRate, 4);

    }


    /**
     * Same as convertFromCny, but the rate string is passed in as given, with no fallback to "1".
     */
    public static String convertFromCnyByRate(String amount, String rate) {
        if (TextUtils.isEmpty(amount)) {
            return "";
        }
        return BigDecimalUtils.divideWithScale(amount, rate, 4);

    }

    /**
     * 外币金额换算为人民币金额
     */
    public static String convertToCny(String amount, CurrencyInfo currencyInfo) {
        // Delegates to toCnyAmount, so the amount is multiplied by the rate, not divided as in
        // convertFromCny; an empty amount gives "".
        return toCnyAmount(amount, currencyInfo);
    }

    /**
     * @param info 币种信息
     * @return 汇率，无汇率时为 1
     */
    public static String rateOrOne(CurrencyInfo info) {
        // Null info and an empty rate both fall back to "1", which keeps conversions defined when
        // the currency carries no rate.
        if (info != null && !TextUtils.isEmpty(info.getRate())) {
            return info.getRate();
        }
        return "1";
    }

    /**
     * @param amount         金额
     * @param conversionRate 币种信息
     * @return 金额 * 汇率，金额为空时返回空串
     */
    public static String toCnyAmount(String amount, CurrencyInfo conversionRate) {
        if (TextUtils.isEmpty(amount)) {
            return "";
        }
        // For example, amount 100 with rate 7 multiplies to 700; with null currency info the rate
        // is "1" and the value is unchanged.
        return multiplyByRate(amount, rateOrOne(conversionRate));
    }

    /**
     * @param amount         金额
     * @param conversionRate 汇率
     * @return 金额 * 汇率，金额为空时返回空串
     */
    public static String multiplyByRate(String amount, String conversionRate) {
        if (TextUtils.isEmpty(amount)) {
            return "";
        }
        // Unlike toCnyAmount, the rate here is used as passed, with no "1" fallback.
        return BigDecimalUtils.multiplyString(amount, conversionRate);
    }


    /**
     * @param code 币种代码
     * @return 币种代码，为空时为 CNY
     */
    public static String orCnyCode(String code) {
        // Null and empty codes both get the CNY label.
        return TextUtils.isEmpty(code) ? "CNY" : code;
    }

    /**
     * @param code   币种代码
     * @param amount 金额
     * @return 例如 USD 100.00
     */
    public static String formatCodeAmount(String code, String amount) {
        // An empty amount prints zero with the resolved code, so a null code and a null amount
        // give "CNY 0.00".
        if (TextUtils.isEmpty(amount)) {
            return orCnyCode(code) + " 0.00";
        }
        return orCnyCode(code) + " " + BaseItemDelegate.addThousandsSeparators(BaseItemDelegate.formatTwoDecimals(amount));
    }

    /**
     * @param code 币种代码
     * @return 例如 USD 0.00
     */
    public static String formatZeroAmount(String code) {
        return orCnyCode(code) + " 0.00";
    }

    /**
     * @param code   币种代码
     * @param amount 金额
     * @param rate   汇率
     * @return 例如 USD 100.00 (CNY 700.00)，非数字金额原样返回
     */
    public static String formatAmountWithRate(String code, String amount, String rate) {
        // The checks run in order: an empty amount gives a zero label, non-numeric text such as a
        // placeholder is returned as is, and only numeric input reaches formatting and rate
        // multiplication.
        if (TextUtils.isEmpty(amount)) {
            return orCnyCode(code) + " 0.00";
        }

        if (!DocumentsUtils.isNumeric(amount)) {
            return amount;
        }

        // isCnyCode matches only the exact string CNY, so a null or empty code takes the else
        // branch, where orCnyCode still labels it CNY.
        if (isCnyCode(code)) {
            return orCnyCode(code) + " " + BaseItemDelegate.addThousandsSeparators(BaseItemDelegate.formatTwoDecimals(amount));
        } else {
            // The bracketed part is amount × rate, so 100 at rate 7 shows 700 as the CNY figure,
            // formatted to two decimals with separators.
            return orCnyCode(code) + " " + BaseItemDelegate.addThousandsSeparators(BaseItemDelegate.formatTwoDecimals(amount)) + " (CNY " + BaseItemDelegate.addThousandsSeparators(BaseItemDelegate.formatTwoDecimals(CurrencyUtils.multiplyByRate(amount, rate))) + ")";
        }
    }

    /**
     * 与 formatAmountWithRate 相同，但人民币金额换行显示
     *
     * @param code   币种代码
     * @param amount 金额
     * @param rate   汇率
     */
    public static StringBuilder buildAmountText(String code, String amount, String rate) {
        // Returns the builder rather than a String, so the caller can keep appending; the branches
        // mirror formatAmountWithRate and return at the first match.
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(amount)) {
            builder.append(orCnyCode(code)).append(" 0.00");
            return builder;
        }

        if (!DocumentsUtils.isNumeric(amount)) {
            builder.append(amount);
            return builder;
        }

        if (isCnyCode(code)) {
            builder.append(orCnyCode(code)).append(" ").append(BaseItemDelegate.addThousandsSeparators(BaseItemDelegate.formatTwoDecimals(amount)));
        } else {
            // The newline puts the bracketed CNY amount on a line of its own.
            builder.append(orCnyCode(code)).append(" ").append(BaseItemDelegate.addThousandsSeparators(BaseItemDelegate.formatTwoDecimals(amount)))
                    .append("\n").append("(").append("CNY").append(" ")
                    .append(BaseItemDelegate.addThousandsSeparators(BaseItemDelegate.formatTwoDecimals(CurrencyUtils.multiplyByRate(amount, rate)))).append(")");
        }
        return builder;
    }

    /**
     * 给两个文本控件设置文本，输入框光标移到末尾
     *
     * @param code              第一个控件的文本
     * @param amount            第二个控件的文本
     * @param currencyTextView  第一个控件
     * @param cnyAmountTextView 第二个控件
     */
    public static void setAmountText(String code, String amount, View currencyTextView, View cnyAmountTextView) {
        // Each view is cast to TextView, so a non-null view of another type throws
        // ClassCastException; null views are skipped independently of each other.
        if (currencyTextView != null) {
            ((TextView) currencyTextView).setText(code);
            // For an EditText the selection is set to the text length, which places the cursor
            // after the last character.
            if (currencyTextView instanceof EditText) {
                ((EditText) currencyTextView).setSelection(((EditText) currencyTextView).getText().toString().length());
            }
        }
        if (cnyAmountTextView != null) {
            ((TextView) cnyAmountTextView).setText(amount);
            if (cnyAmountTextView instanceof EditText) {
                ((EditText) cnyAmountTextView).setSelection(((EditText) cnyAmountTextView).getText().toString().length());
            }
        }
    }


    /**
     * @param code         币种代码
     * @param amount       人民币金额，为空时使用原币金额
     * @param amountOrigin 原币金额
     * @return 格式化后的金额
     */
    public static String formatAmountPair(String code, String amount, String amountOrigin) {

        // An empty CNY amount falls back to the original amount, so for a foreign code both halves
        // of the label show the same figure.
        if (TextUtils.isEmpty(amount)) {
            amount = amountOrigin;
        }

        // For CNY only the amount, possibly substituted, is shown; for other codes amountOrigin
        // comes first and the CNY amount goes in brackets.
        if (isCnyCode(code)) {
            return orCnyCode(code) + " " + BaseItemDelegate.addThousandsSeparators(BaseItemDelegate.formatTwoDecimals(amount));
        } else {
            return orCnyCode(code) + " " + BaseItemDelegate.addThousandsSeparators(BaseItemDelegate.formatTwoDecimals(amountOrigin)) + " (CNY " + BaseItemDelegate.addThousandsSeparators(BaseItemDelegate.formatTwoDecimals(amount)) + ")";
        }
    }

    /**
     * @param amount       外币金额
     * @param currencyInfo 币种信息
     * @return 例如 USD 100.00 (CNY 700.00)
     */
    public static String formatForeignWithCny(String amount, CurrencyInfo currencyInfo) {
        // A missing amount, currency info or code falls back to BaseItemDelegate.formatCnyAmount
        // on the raw amount instead of the two-currency label.
        if (TextUtils.isEmpty(amount) || currencyInfo == null || TextUtils.isEmpty(currencyInfo.getCode())) {
            return BaseItemDelegate.formatCnyAmount(amount);
        }
        // The bracketed CNY figure comes from toCnyAmount, so info without a rate shows the
        // foreign figure again in brackets.
        return orCnyCode(currencyInfo.getCode()) + " " + BaseItemDelegate.addThousandsSeparators(BaseItemDelegate.formatTwoDecimals(amount)) + " (CNY " + BaseItemDelegate.addThousandsSeparators(BaseItemDelegate.formatTwoDecimals(toCnyAmount(amount, currencyInfo))) + ")";
    }

    /**
     * @param code           币种代码
     * @param currencyAmount 原币金额
     * @param amountCny      人民币金额
     * @return 例如 USD 100.00 (CNY 700.00)
     */
    public static String formatWithCny(String code, String currencyAmount, String amountCny) {
        // Empty inputs become "0.00" before formatting, so the label always carries two numbers
        // even when one is unknown.
        if (TextUtils.isEmpty(currencyAmount)) {
            currencyAmount = "0.00";
        }

        if (TextUtils.isEmpty(amountCny)) {
            amountCny = "0.00";
        }
        return orCnyCode(code) + " " + BaseItemDelegate.addThousandsSeparators(BaseItemDelegate.formatTwoDecimals(currencyAmount)) + " (CNY " + BaseItemDelegate.addThousandsSeparators(BaseItemDelegate.formatTwoDecimals(amountCny)) + ")";

    }

    /**
     * @param code           币种代码
     * @param currencyAmount 原币金额
     * @param amountCny      人民币金额
     * @return 例如 -USD 100.00 ( -CNY 700.00)
     */
    public static String formatNegativeAmount(String code, String currencyAmount, String amountCny) {
        if (TextUtils.isEmpty(currencyAmount)) {
            currencyAmount = "0.00";
        }

        if (TextUtils.isEmpty(amountCny)) {
            amountCny = "0.00";
        }

        // Only amountCny goes through formatTwoDecimals; currencyAmount gets thousands separators
        // but keeps the decimals it was passed with.
        return "-" + orCnyCode(code) + " " + BaseItemDelegate.addThousandsSeparators(currencyAmount) + " ( -CNY " + BaseItemDelegate.addThousandsSeparators(BaseItemDelegate.formatTwoDecimals(amountCny)) + ")";

    }

    /**
     * @param currencyInfo 币种代码
     * @return 是否为人民币
     */
    public static boolean isCnyCode(String currencyInfo) {
        // Case-sensitive, constant-first equals: null returns false rather than throwing, and
        // "cny" does not count as CNY.
        return "CNY".equals(currencyInfo);
    }


    /**
     * @param formatAmount  金额
     * @param currencyInfo 币种信息
     * @return 带负号的金额
     */
    public static String formatMinusForeign(String formatAmount, CurrencyInfo currencyInfo) {
        // A missing amount, info or code, or a CNY code, gives a single negative figure prefixed
        // by ConstantConfig.CNY, with no space added after the prefix.
        if (TextUtils.isEmpty(formatAmount) || currencyInfo == null || TextUtils.isEmpty(currencyInfo.getCode()) || isCnyCode(currencyInfo.getCode())) {
            if (TextUtils.isEmpty(formatAmount)) {
                return "- " + ConstantConfig.CNY.getValue() + "0.00";
            }
            return "- " + ConstantConfig.CNY.getValue() + BaseItemDelegate.formatTwoDecimals(formatAmount);
        }
        // The bracketed CNY part is toCnyAmount with separators but without formatTwoDecimals, so
        // its decimals are whatever the multiplication yields.
        return "- " + orCnyCode(currencyInfo.getCode()) + " " + BaseItemDelegate.addThousandsSeparators(BaseItemDelegate.formatTwoDecimals(formatAmount)) + " ( -CNY " + BaseItemDelegate.addThousandsSeparators(CurrencyUtils.toCnyAmount(formatAmount, currencyInfo)) + ")";
    }

    /**
     * @param info 表单项
     * @return 币种信息，无值时为人民币
     */
    public static CurrencyInfo parseCurrencyInfo(FormDataJsonBean info, DocumentsHelper documentsHelper) {
        // A missing item or value yields a new CNY default with rate 1.0000 instead of null.
        if (info == null || info.getValue() == null) {
            return new CurrencyInfo("CNY", "1.0000", "人民币");
        }
        // Round-trips the value through Gson, serialising whatever object it holds and reading it
        // back as a CurrencyInfo; documentsHelper must be non-null here, or this throws
        // NullPointerException.
        return documentsHelper.gson.fromJson(documentsHelper.gson.toJson(info.getValue()), CurrencyInfo.class);
    }

    /**
     * @param info 币种信息
     * @return 名称与代码，非人民币时附带汇率
     */
    public static String describeCurrency(CurrencyInfo info) {
        // Null info gives an empty string; a CNY currency shows its name and code, and any other
        // code also shows the rate as stored.
        if (info != null) {
            if (isCnyCode(info.getCode())) {
                return info.getName() + "：" + orCnyCode(info.getCode());
            } else {
                return info.getName() + "：" + orCnyCode(info.getCode()) + " / " + "汇率：" + info.getRate();
            }
        }
        return "";
    }

}
