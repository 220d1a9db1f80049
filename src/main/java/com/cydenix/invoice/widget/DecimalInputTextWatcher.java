/*
 * Trims the field's text through limit after every change, writes the trimmed text back with the
 * cursor at the end, and forwards to the TextChangedImpl only text that already fits. The before
 * and on callbacks do nothing; all work happens in afterTextChanged.
 */
package com.cydenix.invoice.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to at most integerDigits digits before the point and decimalDigits after
 * it (extra digits typed are dropped), then tells the caller.
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;
    private final TextChangedImpl textChanged;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits, TextChangedImpl textChanged) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
        this.textChanged = textChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String limited = limit(text);
        if (!limited.equals(text)) {
            // Replacing the text calls this watcher again, and then nothing changes any more.
            editText.setText(limited);
            editText.setSelection(limited.length());
            // Returning keeps the callback from getting the untrimmed text; the nested call made
            // by setText has already passed it the trimmed one.
            return;
        }
        if (textChanged != null) {
            textChanged.afterTextChanged(s);
        }
    }

    private String limit(String text) {
        // A leading point gets a zero in front: ".5" becomes "0.5".
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        int point = text.indexOf('.');
        String integer = point < 0 ? text : text.substring(0, point);
        String decimal = point < 0 ? null : text.substring(point + 1);
        if (integer.length() > integerDigits) {
            integer = integer.substring(0, integerDigits);
        }
        if (decimal == null) {
            return integer;
        }
        // With no decimal places allowed, the point and everything after it are dropped: "12.3"
        // becomes "12".
        if (decimalDigits <= 0) {
            return integer;
        }
        // Example with 6 and 2 digits: "1234567.456" becomes "123456.45", while "12." keeps its
        // trailing point.
        if (decimal.length() > decimalDigits) {
            decimal = decimal.substring(0, decimalDigits);
        }
        return integer + "." + decimal;
    }

    public interface TextChangedImpl {
        void afterTextChanged(Editable s);
    }
}
