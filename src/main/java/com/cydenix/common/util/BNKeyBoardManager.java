/*
 * Detects the soft keyboard from layout changes of a root view and moves or scrolls that view so a
 * chosen child stays visible. attachWithMode, or one of its four presets, registers a global
 * layout listener on the root view, sets the window's soft-input mode and records the display
 * height in screenHeight. On each layout the listener compares the bottom of the visible window
 * frame with four-fifths of screenHeight. It fires onKeyboardShow or onKeyboardHide only when
 * keyboardShowing changes, passing the covered height. adjustViewPosition shifts the root view up
 * with setY, and the hide path puts it back through resetViewY.
 */
package com.cydenix.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

public class BNKeyBoardManager{

    private KeyboardListener listener;

    public static KeyboardListener getKeyboardListener(BNKeyBoardManager manager) {
        return manager.listener;
    }

    public static void toggleSoftInput(View view, boolean show) {
        if (show) {
            // Focus goes to the view first, since showSoftInput targets the view that holds input
            // focus.
            view.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, 0);
        } else {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    public void removeLayoutListener() {
        // removeOnGlobalLayoutListener exists from API level 16; below that the listener stays
        // registered. view must already be set by registerLayoutListener.
        if (Build.VERSION.SDK_INT >= 16) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    public void adjustViewPosition(View view, int padding, int keyboardHeight) {
        Rect frame = ViewUtil.getScreenRect(view);
        int hiddenHeight = frame.bottom + padding;
        // Room between the target's bottom plus padding and the top of the keyboard: root bottom
        // 2000, keyboard 800, target bottom 1500 and padding 20 give 2000 - 800 - 1520 = -320, so
        // the root moves up 320 px.
        int offsetY = -keyboardHeight + ViewUtil.getScreenRect(this.view).bottom - hiddenHeight;

        // A positive offset means the target already sits above the keyboard, so nothing moves; an
        // offset of exactly 0 still sets Y to 0.
        if (offsetY > 0) return;
        this.view.setY(offsetY);
    }

    public void scrollToView(final ScrollView scrollView, View view, int padding, int keyboardHeight) {
        Rect frame = ViewUtil.getWindowRect(view);
        Rect rootFrame = ViewUtil.getScreenRect(this.view);

        // Scroll position that lines the target's bottom up with the bottom of the ScrollView: its
        // window bottom plus the current scroll, minus the scroll view's height.
        final int y = frame.bottom + scrollView.getScrollY() - scrollView.getHeight();
        MyUtil.startLoop(0, new MyUtil.Loop() {
            @Override
            public boolean onLoop() {
                scrollView.scrollTo(0, y);
                return false;
            }
        });
    }

    public int getHiddenHeight() {
        view.getGlobalVisibleRect(rect);
        // A bottom of 0 means no part of the view is visible and gives 0; otherwise the result is
        // the gap between the visible part's bottom and the screen bottom.
        return rect.bottom == 0 ? 0 : screenHeight - rect.bottom;
    }

    public void resetViewY() {
        view.setY(0f);
    }

    private Rect rect = new Rect();

    public boolean isKeyboardShowing() {
        view.getWindowVisibleDisplayFrame(rect);
        // Reads the current frame each time instead of the keyboardShowing flag, using the same
        // four-fifths test as the layout listener.
        return rect.bottom < screenHeight * 4 / 5;
    }

    public View view;
    /**
     * Set by attachWithMode and 0 before that, which makes the threshold 0, so no keyboard is
     * detected until a window is attached.
     */
    public int screenHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public int duration = 300;

    public void registerLayoutListener(final View view) {
        if (view == null) return;
        this.view = view;
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Skips layout passes that run before the root view has a height.
                if (BNKeyBoardManager.this.view.getHeight() == 0) return;
                Rect r = new Rect();
                BNKeyBoardManager.this.view.getWindowVisibleDisplayFrame(r);
                // screenHeight 2000 gives a threshold of 1600; a visible frame ending at 1200
                // counts as shown and reports 2000 - 1200 = 800 as the keyboard height.
                if (r.bottom < screenHeight * 4 / 5) {
                    // The flag makes each show or hide fire once, however many layout passes
                    // follow.
                    if (!keyboardShowing) {
                        keyboardShowing = true;
                        if (listener != null) listener.onKeyboardShow(screenHeight - r.bottom);
                    }
                } else {
                    if (keyboardShowing) {
                        // Undoes any shift from adjustViewPosition before the listener hears of
                        // the hide.
                        resetViewY();
                        keyboardShowing = false;
                        if (listener != null) listener.onKeyboardHide(screenHeight - r.bottom);
                    }
                }
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public boolean keyboardShowing;
    public boolean enabled = true;

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public void attach(Activity activity, View rootView) {
        attachWithMode(activity, rootView, WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void attachPanMode(Activity activity, View rootView) {
        attachWithMode(activity, rootView, WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public void attachPanModeVisible(Activity activity, View rootView) {
        attachWithMode(activity, rootView, WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public void attachResizeModeVisible(Activity activity, View rootView) {
        attachWithMode(activity, rootView, WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void attachWithMode(Activity activity, View rootView, int mode) {
        // Without a window the listener is still registered, but neither the mode nor screenHeight
        // is set.
        registerLayoutListener(rootView);
        Window window = activity.getWindow();
        if (window != null) {
            window.setSoftInputMode(mode);
            screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        }
    }

    public interface KeyboardListener {
        void onKeyboardHide(int height);

        void onKeyboardShow(int height);
    }

}
