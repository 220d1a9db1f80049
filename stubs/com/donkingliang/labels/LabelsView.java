// Stand-in for LabelsView (com.donkingliang.labels): text labels laid out in wrapping rows; a tap selects
// or unselects a label (several may be selected; the layout attribute selectType may say NONE=1,
// SINGLE=2, SINGLE_IRREVOCABLY=3 or MULTI=4) and calls OnLabelSelectChangeListener.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {

    private static final int NONE = 1;
    private static final int SINGLE = 2;
    private static final int SINGLE_IRREVOCABLY = 3;
    private static final int MULTI = 4;

    /**
     * Defaults to MULTI here, while the library's LabelsView defaults to NONE, so labels in this
     * stub can be selected without setting selectType.
     */
    private int mSelectType = MULTI;
    private final int mWordMargin;
    private final int mLineMargin;
    private final List<Object> mLabels = new ArrayList<>();
    private OnLabelSelectChangeListener mLabelSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWordMargin = dp(8);
        mLineMargin = dp(8);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("selectType".equals(attrs.getAttributeName(i))) {
                    // The raw attribute is read by name from any namespace, not through the
                    // library's styleable attributes, so a selectType set only in a style or theme
                    // is not seen here.
                    mSelectType = attrs.getAttributeIntValue(i, MULTI);
                }
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Shows one label per text; any selection is cleared. */
    public void setLabels(List<String> labels) {
        removeAllViews();
        mLabels.clear();
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                final int position = i;
                String text = labels.get(i);
                mLabels.add(text);
                // Text size, padding and colours are fixed here; the library takes them from
                // layout attributes such as labelTextColor and labelBackground.
                final TextView label = new TextView(getContext());
                label.setText(text);
                label.setGravity(Gravity.CENTER);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                label.setPadding(dp(10), dp(5), dp(10), dp(5));
                label.setTextColor(0xFF333333);
                label.setBackgroundColor(0xFFF0F0F0);
                label.setOnClickListener(v -> onLabelClick(label, position));
                addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }
        requestLayout();
    }

    private void onLabelClick(TextView label, int position) {
        if (mSelectType == NONE) {
            return;
        }
        if (label.isSelected()) {
            if (mSelectType == SINGLE_IRREVOCABLY) {
                return;
            }
            setSelect(label, position, false);
        } else {
            if (mSelectType == SINGLE || mSelectType == SINGLE_IRREVOCABLY) {
                for (int i = 0; i < getChildCount(); i++) {
                    TextView other = (TextView) getChildAt(i);
                    if (other.isSelected()) {
                        setSelect(other, i, false);
                    }
                }
            }
            setSelect(label, position, true);
        }
    }

    private void setSelect(TextView label, int position, boolean selected) {
        label.setSelected(selected);
        label.setBackgroundColor(selected ? 0xFFDCEBFF : 0xFFF0F0F0);
        label.setTextColor(selected ? 0xFF3A7AFE : 0xFF333333);
        if (mLabelSelectChangeListener != null) {
            mLabelSelectChangeListener.onLabelSelectChange(label, mLabels.get(position), selected, position);
        }
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener l) {
        mLabelSelectChangeListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, totalHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (bounded && lineWidth > 0 && lineWidth + mWordMargin + w > maxWidth) {
                totalHeight += lineHeight + mLineMargin;
                widest = Math.max(widest, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mWordMargin : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        totalHeight += lineHeight;
        widest = Math.max(widest, lineWidth);
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mLineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mWordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
