/*
 * Lays out its children left to right and wraps to a new line when the next child would overflow
 * the available width. onMeasure and onLayout run the same walk over visible children, adding each
 * child's margins to its measured size. The first pass works out the size of the wrapped block,
 * and the second places each child at the top of its line. Gaps between neighbours and between
 * lines come from two spacing fields, which default to 2dp and 4dp.
 */
package com.cydenix.invoice.ui.documents.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row of views that wraps ("warps") onto a new line when the next child no longer fits, like
 * words in a paragraph. The approval screen fills it with a heading and one link per document
 * ("张三-差旅报销;"), so a long list of documents runs on over several lines. Children keep their
 * own size (their margins count); lines are spaced by {@link #setSpacing}.
 */
public class WarpLinearLayout extends ViewGroup {

    /**
     * Horizontal gap in pixels, added only between neighbours on the same line, never before the
     * first child of a line.
     */
    private int horizontalSpace;
    private int verticalSpace;

    public WarpLinearLayout(Context context) {
        this(context, null);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts the dp defaults to pixels. At density 3 the gaps become 6 px and 12 px.
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpace = Math.round(2 * density);
        verticalSpace = Math.round(4 * density);
    }

    /** Space between neighbours on a line and between lines, in pixels. */
    public void setSpacing(int horizontal, int vertical) {
        horizontalSpace = horizontal;
        verticalSpace = vertical;
        // Changing the spacing alters line breaks and size, so a new measure and layout pass is
        // requested.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Unbounded width (e.g. inside a horizontal scroller): everything goes on one line.
        int maxLine = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int widest = 0;
        int height = 0;
        boolean lineStarted = false;
        // A child wider than the whole line still goes onto its own line, because a line that has
        // not started never breaks. Such a child overflows instead of being dropped.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no space and add no gap, in this pass and in onLayout alike.
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, getPaddingLeft() + getPaddingRight(),
                    heightMeasureSpec, getPaddingTop() + getPaddingBottom());
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Example with a 100 px line, a 4 px gap and children 40, 40 and 30 px wide: 40, then
            // 40 + 4 + 40 = 84, then 84 + 4 + 30 = 118, which is more than 100. The third child
            // starts a new line and the first line's 84 is recorded as the widest so far.
            if (lineStarted && lineWidth + horizontalSpace + w > maxLine) {
                widest = Math.max(widest, lineWidth);
                height += lineHeight + verticalSpace;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineStarted ? horizontalSpace : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
            lineStarted = true;
        }
        // The last line is never closed inside the loop, so it is added here. With no visible
        // children, width and height stay 0 and only padding remains.
        if (lineStarted) {
            widest = Math.max(widest, lineWidth);
            height += lineHeight;
        }
        int wantedWidth = widest + getPaddingLeft() + getPaddingRight();
        int wantedHeight = height + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size under an AT_MOST limit, uses the given size when it is
        // EXACTLY, and uses the wanted size when it is UNSPECIFIED.
        setMeasuredDimension(resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantedHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // maxRight minus the left padding equals the width minus both paddings. The break test
        // below is therefore the same rule as in onMeasure, applied to the actual laid-out width.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean lineStarted = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // On a break, the line height resets so the next line's height is measured from its
            // own children only.
            if (lineStarted && x + horizontalSpace + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpace;
                lineHeight = 0;
                lineStarted = false;
            }
            if (lineStarted) {
                x += horizontalSpace;
            }
            // Children are top-aligned within their line; a shorter child is not centred against a
            // taller neighbour.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
            lineStarted = true;
        }
    }

    /**
     * All four overrides ensure every child holds MarginLayoutParams, which the casts in onMeasure
     * and onLayout rely on.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    /**
     * Returning false for plain LayoutParams makes ViewGroup convert them through
     * generateLayoutParams(LayoutParams) when the child is added.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
