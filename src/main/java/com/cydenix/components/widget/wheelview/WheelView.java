/*
 * A scroll view that stacks every adapter item in one column, with visibleItems/2 blank rows above
 * and below, and treats the row in the middle of the viewport as currentItem. rebuild creates the
 * rows, onMeasure makes every row as tall as the first item and the view exactly visibleItems rows
 * tall, and onLayout scrolls to currentItem. After a touch ends or a fling, settle rounds the
 * scroll offset to the nearest row and calls setCurrentItem, which scrolls there and notifies the
 * changing listeners.
 */
package com.cydenix.components.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cydenix.components.widget.wheelview.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: visibleItems rows are shown and the middle one is the chosen item. After a
 * drag or fling the list settles so that one item sits exactly in the middle.
 */
public class WheelView extends ScrollView {

    private final LinearLayout itemsLayout;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private AbstractWheelTextAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem;
    /**
     * Zero until onMeasure runs after each rebuild; while it is zero, setCurrentItem only records
     * the index and onLayout does the scrolling later.
     */
    private int itemHeight;

    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (itemHeight > 0) {
                // For example, scrollY 130 with 40 px rows rounds 3.25 to 3 and smooth-scrolls to
                // 120.
                setCurrentItem(Math.round(getScrollY() / (float) itemHeight), true);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        viewAdapter = adapter;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    private void setCurrentItem(int index, boolean animated) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) return;
        // Out-of-range indices are clamped: with 10 items, -1 gives 0 and 12 gives 9.
        index = Math.max(0, Math.min(index, count - 1));
        int old = currentItem;
        currentItem = index;
        if (itemHeight > 0) {
            // An offset of index*itemHeight puts item index in the middle row, because of the
            // blank rows above it.
            if (animated) smoothScrollTo(0, index * itemHeight);
            else scrollTo(0, index * itemHeight);
        }
        if (old != index) {
            // Listeners run only when the index changes, and they run over a copy, so a listener
            // may add another during the call.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * Lays out blank rows above and below the items so that the first and the last item can reach
     * the middle.
     */
    private void rebuild() {
        itemsLayout.removeAllViews();
        if (viewAdapter == null) return;
        // With 5 visible rows there are 2 blanks on each side, so item i is child i+2 and scrollY
        // i*itemHeight centres it.
        int blanks = visibleItems / 2;
        for (int i = 0; i < blanks; i++) itemsLayout.addView(new View(getContext()));
        for (int i = 0; i < viewAdapter.getItemsCount(); i++) {
            View item = viewAdapter.getItem(i, null, itemsLayout);
            final int index = i;
            item.setOnClickListener(v -> setCurrentItem(index, true));
            itemsLayout.addView(item);
        }
        for (int i = 0; i < blanks; i++) itemsLayout.addView(new View(getContext()));
        // The old height may not fit the new views, so it is cleared until the next measure;
        // currentItem is clamped to the new item count.
        itemHeight = 0;
        currentItem = Math.max(0, Math.min(currentItem, viewAdapter.getItemsCount() - 1));
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            // Child visibleItems/2 is the first real item after the top blanks. Its height,
            // measured without limit, becomes the height of every row, blanks included.
            View first = itemsLayout.getChildAt(visibleItems / 2);
            first.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = first.getMeasuredHeight();
            for (int i = 0; i < itemsLayout.getChildCount(); i++) {
                View child = itemsLayout.getChildAt(i);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                lp.height = itemHeight;
            }
            // For example, 40 px rows and 5 visible items make the view exactly 200 px tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * visibleItems, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (itemHeight > 0) scrollTo(0, currentItem * itemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(settle);
            // When super.onTouchEvent starts a fling, fling() below replaces this with a longer
            // wait.
            postDelayed(settle, 150);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        removeCallbacks(settle);
        // A fling keeps moving for a while, so settling waits 400 ms instead of 150.
        postDelayed(settle, 400);
    }
}
