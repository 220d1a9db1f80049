/*
 * A ConstraintLayout that watches global layout passes to detect the soft keyboard and reports it
 * through OnResizeListener. It compares the root view's height with the window's visible frame and
 * records the first difference as a baseline. A rise above that baseline of more than one eighth
 * of the root height counts as the keyboard showing. Inset handling drops the left, top and right
 * system insets and keeps only the bottom one. Whenever the baseline is taken, the layout's height
 * is pinned to its parent's height.
 */
package com.cydenix.invoice.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydenix.common.util.Logger;

import java.util.ArrayList;

public class ResizeLayout extends ConstraintLayout {
    private int visibleBottom = 0;
    private ArrayList<Integer> heightHistory = new ArrayList<>();
    private OnResizeListener resizeListener;

    /**
     * onKeyboardShown receives the rise above the baseline; onKeyboardHidden is passed 0 by this
     * class.
     */
    public interface OnResizeListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int visibleBottom);

        void onVisibleHeightChanged(int availableHeight);
    }

    public ResizeLayout(Context context) {
        super(context);
        registerLayoutListener();
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerLayoutListener();
    }

    public ResizeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerLayoutListener();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ResizeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        registerLayoutListener();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Maps a height measure spec to a size: the spec size for EXACTLY and AT_MOST, and 0 for
     * UNSPECIFIED.
     */
    private int resolveHeight(int pHeightMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(pHeightMeasureSpec);
        int specSize = MeasureSpec.getSize(pHeightMeasureSpec);

        switch (specMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST: {
                result = specSize;
                break;
            }
            case MeasureSpec.UNSPECIFIED: {
                result = 0;
                break;
            }
        }

        return result;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Zeroing left, top and right before the default handling leaves only the bottom inset to be
     * applied.
     */
    @Override
    public boolean fitSystemWindows(Rect insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Gives the same effect through the newer inset path: a copy of the insets that keeps only
        // the bottom system inset is passed to the default handler.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0,
                insets.getSystemWindowInsetBottom())) : insets;
    }

    public void setOnResizeListener(OnResizeListener listener) {
        resizeListener = listener;
    }

    public void registerLayoutListener() {
        // The listener keeps its own state, so each call adds another independent detector; every
        // constructor calls this once.
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    private Rect visibleFrame = new Rect();
                    private boolean keyboardShown = false;
                    private int baseHeight = 0;
                    private boolean baseRecorded = false;
                    private int keyboardHeight = 0;

                    @Override
                    public void onGlobalLayout() {
                        getWindowVisibleDisplayFrame(visibleFrame);
                        // Height of everything outside the visible frame. For example, a 2000px
                        // root with a 1900px visible frame gives 100, and with a keyboard up and
                        // 1200px visible it gives 800.
                        int heightDiff = getRootView().getHeight() -
                                (visibleFrame.bottom - visibleFrame.top);

                        Logger.d("Alder","screen height = "+getRootView().getHeight()+", height difference = "+heightDiff+", base value = "+baseHeight);
                        // The first pass only records the baseline; no listener method is called.
                        if (!baseRecorded) {
                            baseRecorded = true;
                            baseHeight = heightDiff;
                            visibleBottom = getRootView().getHeight() - heightDiff;
                            // Posting defers the resize until after this layout pass. The layout
                            // is then sized to its parent's current height, and the step is
                            // skipped if the view is already detached.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (getParent() == null) return;
                                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                                    layoutParams.height = ((ViewGroup) getParent()).getHeight();
                                    setLayoutParams(getLayoutParams());
                                }
                            });
                        } else if ((heightDiff - baseHeight) > (getRootView().getHeight() >> 3)) {
                            // Only the first detection calls onKeyboardShown; later changes while
                            // it is shown only update keyboardHeight.
                            if (!keyboardShown) {
                                keyboardShown = true;
                                if (resizeListener != null) {
                                    resizeListener.onKeyboardShown(heightDiff - baseHeight);
                                }
                            }
                            keyboardHeight = heightDiff - baseHeight;
                        } else if ((heightDiff - baseHeight) == 0) {
                            if (keyboardShown) {
                                keyboardShown = false;
                                if (resizeListener != null) {
                                    resizeListener.onKeyboardHidden(0);
                                }
                            }
                        } else {
                            // Any other change, a rise of 250 or less or a drop below the
                            // baseline, becomes the new baseline and the height is pinned again;
                            // keyboardShown is left as it was.
                            baseHeight = heightDiff;
                            visibleBottom = getRootView().getHeight() - heightDiff;
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (getParent() == null) return;
                                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                                    layoutParams.height = ((ViewGroup) getParent()).getHeight();
                                    setLayoutParams(getLayoutParams());
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

    }
}
