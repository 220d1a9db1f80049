/*
 * EditText that caps its own height and shares touch scrolling with its parent. While the text can
 * scroll, onTouchEvent asks the parent not to intercept, so drags scroll the text instead of the
 * enclosing container. Lifting the finger hands interception back, and so does scrolling to the
 * exact bottom, which onScrollChanged detects from sizes cached in onMeasure. Every constructor
 * applies the 6.5-line cap, and limitHeightToTenLines or setReadOnlyMode can be called afterwards.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

//多行文本输入框，处理与父控件的滑动冲突
public class MyEditTextView extends AppCompatEditText {

    private void limitMaxHeight() {
        // 限制EditText最多展示6.5行的高度
        if (getLineHeight() > 0) {
            // Example: a line height of 40 px gives a maximum height of 260 px after the cast to
            // int.
            setMaxHeight((int) (getLineHeight() * 6.5));
        }
    }

    /**
     * Returns false when the text height equals the visible height between the compound paddings.
     * Otherwise it returns true if the view is scrolled down at all or sits more than one pixel
     * above the bottom. Example: text 500 and visible 300 put the bottom at 200, so scrollY 0
     * gives true because 0 < 199.
     */
    public boolean canScroll(EditText editText) {
        int oldY = editText.getScrollY();
        int height = editText.getHeight()
                - editText.getCompoundPaddingTop()
                - editText.getCompoundPaddingBottom();
        int scrollRange = editText.getLayout().getHeight();
        if (scrollRange - height == 0) {
            return false;
        }
        return (oldY > 0 || oldY < scrollRange - height - 1);
    }

    /**
     * 只读：不可获取焦点与输入，内容仍可显示与滚动
     */
    public void setReadOnlyMode() {
        setFocusable(false);
        setFocusableInTouchMode(false);
        setCursorVisible(false);
    }

    public void limitHeightToTenLines() {
        if (getLineHeight() > 0) {
            // Example: a line height of 40 px caps the view at 400 px. This replaces the 6.5-line
            // cap that the constructors set.
            setMaxHeight(10 * getLineHeight());
        }
    }

    public MyEditTextView(Context context) {
        this(context, null);
        // The constructors chain into each other and each one calls limitMaxHeight, so it runs up
        // to three times with the same result.
        limitMaxHeight();
    }

    public MyEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        limitMaxHeight();
    }

    public MyEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        limitMaxHeight();
    }

    /**
     * Filled on each measure pass so that onScrollChanged can compute the bottom scroll offset
     * without reading the layout again.
     */
    public Layout layout;
    public int layoutHeight;
    public int totalPaddingTop, totalPaddingBottom;
    public int viewHeight;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        layout = getLayout();
        layoutHeight = layout.getHeight();
        totalPaddingTop = getTotalPaddingTop();
        totalPaddingBottom = getTotalPaddingBottom();
        viewHeight = getHeight();
    }

    @Override
    public void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        // The bottom offset is the text height plus both paddings minus the view height, e.g. 500
        // + 10 + 10 - 300 = 220. Only an exact match releases the parent.
        if (vert == layoutHeight + totalPaddingTop + totalPaddingBottom - viewHeight) {
            //滑动到底部时允许父控件拦截事件
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag = super.onTouchEvent(event);

        if (canScroll(this)) {
            //如果EditText可以滑动就请求父控件不拦截事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        // This is a bitwise test, so ACTION_UP (1) and ACTION_CANCEL (3) both release the parent.
        // ACTION_DOWN (0) and ACTION_MOVE (2) keep the request made above.
        if ((event.getAction() & MotionEvent.ACTION_UP) == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        // Returns the EditText's own result, so cursor placement and selection keep working.
        return flag;
    }
}
