/*
 * Tracks whether the soft keyboard is up by re-checking the visible window frame on every global
 * layout of the activity's content view. The result is only stored, so callers poll
 * isKeyboardShowing. The listener is registered during create and stays registered until destroy
 * is called.
 */
package com.cydenix.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View contentView;
    private boolean keyboardShowing;

    private KeyboardChangeListener(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        // Registration happens in the constructor, so every create call adds a listener, and each
        // one needs its own destroy.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardChangeListener create(Activity activity) {
        return new KeyboardChangeListener(activity);
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // For example, with a root height of 2000 and a visible bottom of 1200, the covered part
        // is 800, which is more than 400, so the keyboard counts as shown.
        int screenHeight = contentView.getRootView().getHeight();
        // The keyboard counts as shown when it covers more than a fifth of the screen.
        keyboardShowing = screenHeight - r.bottom > screenHeight / 5;
    }

    public void destroy() {
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
