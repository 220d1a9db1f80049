/*
 * Builds styled text in segments. append records where the new segment starts, and each following
 * set* call puts a span over that segment.
 */
package com.cydenix.common.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 富文本拼接：append 一段文字，随后的 set* 作用于这一段
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;

    public SpanUtils(Context context) {
    }

    public SpanUtils append(CharSequence text) {
        // start points at the beginning of the new segment, so set* covers start through the
        // current end. After appendLine, a set* call would only cover the "\n".
        start = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtils appendLine() {
        return append("\n");
    }

    public SpanUtils setForegroundColor(int color) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this colour.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * @param size 字号，像素
     */
    public SpanUtils setFontSize(int size) {
        builder.setSpan(new AbsoluteSizeSpan(size), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        // Returns the builder itself, so any later append also changes text already handed out.
        return builder;
    }
}
