/*
 * Shrinks a text view's font in steps of 2 until the text fits the width between the paddings, or
 * until a height estimate or the floor of 8 stops it. init() copies the view's paint into a
 * private Paint and picks the starting size. onTextChanged hands each new text to refitText, which
 * calls fitText only when the length differs from the last fitted length. fitText measures each
 * trial size with the private paint, so the view's own size changes only once, at the end.
 */
package com.cydenix.invoice.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shrinks its font so the text fits its width. Every constructor calls init(),
 * which sets the paint and the size limits that fitText uses.
 */
public class ShadowTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * Starting size for each fit: the view's size as read in init(), raised to 50 when it is 50 or
     * less.
     */
    private float textSize;
    private static float defaultMinSize = 8f;
    private static float defaultMaxSize = 50;
    private float minTextSize;

    private Paint paint;
    /**
     * Length of the text last passed to fitText; refitText compares against it, so a new text of
     * the same length is not refitted.
     */
    private int lastLength = 0;
    private String tag = "ShadowTextView";

    public ShadowTextView(Context context) {
        super(context);
        init();
    }

    public ShadowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShadowTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.set(getPaint());
        //初始化最大字体
        textSize = getTextSize();
        // Example: an initial size of 42 becomes 50, while 60 stays 60.
        if (textSize <= defaultMaxSize) {
            textSize = defaultMaxSize;
        }
        //初始化最小字体为8sp
        minTextSize = defaultMinSize;
    }

    //通过Paint的measureText方法计算字体大小，实现文字的自动适应
    private void fitText(String text, int textWidth) {
        this.lastLength = text.length();
        int targetWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
        float currentSize = textSize;
        // Trial sizes are multiplied by scaledDensity before measuring, because Paint.setTextSize
        // takes pixels.
        float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;

        paint.setTextSize(currentSize * scaledDensity);
        while (currentSize > minTextSize && paint.measureText(text) > targetWidth) {
            //2是最小步长,可自行调整
            currentSize -= 2.0f;
            // These metrics come from the paint at the size before this decrement.
            Paint.FontMetrics fm = paint.getFontMetrics();
            double singleLine = Math.ceil(fm.descent - fm.top) + 2;
            double lines = paint.measureText(text) / targetWidth;

            // Stops shrinking once the wrapped text's estimated height fits. Example: descent
            // minus top of 40 gives 42 per line, and 300 px of text over a 200 px target gives 1.5
            // lines. Then 42 × 1.5 × 1.9 ≈ 119.7, so a view 150 px tall breaks here, with
            // currentSize already 2 below the size that was measured.
            if (singleLine * lines * 1.9 < getHeight()) {
                break;
            }

            if (currentSize <= minTextSize) {
                currentSize = minTextSize;
                break;
            }
            paint.setTextSize(currentSize * scaledDensity);
        }
        // TextView.setTextSize(float) reads the value as sp, the same unit the scaledDensity
        // factor assumed while measuring.
        setTextSize(currentSize);
    }

    private void refitText(String text, int textWidth, int textHeight) {
        if (textWidth > 0) {
            // A null text or the fixed six-asterisk string leaves the size untouched.
            if (text == null || "******".equals(text)) {
                return;
            }
            // Longer text refits only when it has more than 8 characters (compared against
            // minTextSize). Shorter text always refits, and text of equal length never does.
            if (lastLength < text.length() && text.length() > minTextSize) {
                fitText(text, textWidth);
            } else if (lastLength > text.length()) {
                fitText(text, textWidth);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before the view is laid out, getWidth() is 0, so refitText returns without fitting.
        refitText(text.toString(), this.getWidth(), this.getHeight());
    }
}
