/*
 * Keeps the activity's content view at the visible window height while the soft keyboard opens and
 * closes, for full-screen and immersive layouts where the window is not resized for it. A global
 * layout listener on the first child of android.R.id.content measures the visible display frame on
 * each layout pass. It compares that height with a remembered keyboard-free base height and sets
 * the child's layout height to the visible area or the base, plus any navigation bar allowance. It
 * then requests a new layout.
 */
package com.cydenix.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.cydenix.common.util.StatusUtil;

/**
 * 软键盘弹出/收起时调整内容视图高度（适用于全屏、沉浸式）
 */
public class AndroidBug5497Workaround {

    private View contentView;
    /**
     * Visible height with no keyboard shown, the reference that each later measurement is compared
     * against.
     */
    private int usableHeightBase;
    /**
     * Height acted on last time, so layout passes that change nothing are skipped.
     */
    private int lastUsableHeight;
    /**
     * Extra height added to the content, either 0 or the navigation bar height from StatusUtil,
     * switched by updateNavigationBarHeight.
     */
    private int navigationBarHeight;
    private boolean initialized;
    private Activity activity;

    private FrameLayout.LayoutParams contentLayoutParams;

    private AndroidBug5497Workaround(Activity activity) {
        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * Call after the content view is set, because the constructor reads child 0 of the content
     * frame at once. The listener keeps the instance alive, so no reference needs to be held.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        // The visible display frame excludes the area covered by the keyboard, so its height
        // shrinks while the keyboard is up.
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    /**
     * Sets the allowance to 0 when the layout-fullscreen flag is clear, and to the bar height when
     * it is set. Returns true whenever either branch runs, which forces a resize.
     */
    private boolean updateNavigationBarHeight() {
        int options = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (navigationBarHeight == StatusUtil.getNavigationBarHeight(activity) && (options & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0) {
            navigationBarHeight = 0;
            return true;
        } else if (navigationBarHeight == 0 && (options & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) > 0) {
            navigationBarHeight = StatusUtil.getNavigationBarHeight(activity);
            return true;
        }
        return false;
    }


    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // The base is taken on the first layout, and taken again when the height moved by exactly
        // the status bar height. That change means the status bar was shown or hidden, not that a
        // keyboard appeared.
        if (!initialized
                || usableHeightNow == usableHeightBase + StatusUtil.getStatusBarHeight(activity)
                || usableHeightNow == usableHeightBase - StatusUtil.getStatusBarHeight(activity)) {
            initialized = true;
            usableHeightBase = computeUsableHeight();
        }
        if (usableHeightNow != lastUsableHeight || updateNavigationBarHeight()) {
            int usableHeightSansKeyboard = usableHeightBase;
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A drop of more than a quarter counts as a keyboard. For example, with base 2000 and
            // now 1200 the difference is 800, which is above 500, so the height becomes 1200 plus
            // the allowance.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                contentLayoutParams.height = usableHeightSansKeyboard - heightDifference + navigationBarHeight;
            } else {
                // keyboard probably just became hidden
                contentLayoutParams.height = usableHeightSansKeyboard + navigationBarHeight;
            }
            // Clamped so the added allowance never makes the content taller than the root view.
            if (contentLayoutParams.height > contentView.getRootView().getHeight()) {
                contentLayoutParams.height = contentView.getRootView().getHeight();
            }
            contentView.requestLayout();
            lastUsableHeight = usableHeightNow;
        }
    }

}
