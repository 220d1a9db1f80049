// Stand-in for EasyFloat (com.lzf.easyfloat): a float view over the current activity's content, placed at
// setLocation, draggable within setBorder and moved to the side its SidePattern names when released;
// dismiss(tag) removes it.
package com.lzf.easyfloat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class EasyFloat {

    private static final Map<String, WeakReference<View>> FLOATS = new HashMap<>();
    private static final String DEFAULT_TAG = "default";

    private EasyFloat() {
    }

    public static Builder with(Context activity) {
        return new Builder(activity);
    }

    /** Removes the float view shown under tag. */
    public static void dismiss(String tag) {
        WeakReference<View> ref = FLOATS.remove(tag == null ? DEFAULT_TAG : tag);
        View view = ref == null ? null : ref.get();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static final class Builder {
        private final Context context;
        private View layoutView;
        /**
         * showPattern is stored but never read, so every float is added only to the current
         * activity's content view. In EasyFloat, FOREGROUND, BACKGROUND and ALL_TIME show a system
         * float window that needs the overlay permission.
         */
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private String floatTag;
        private int x;
        private int y;
        private int leftBorder, topBorder, rightBorder = Integer.MAX_VALUE, bottomBorder = Integer.MAX_VALUE;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(View layoutView) {
            this.layoutView = layoutView;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setTag(String floatTag) {
            this.floatTag = floatTag;
            return this;
        }

        public Builder setLocation(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setBorder(int left, int top, int right, int bottom) {
            leftBorder = left;
            topBorder = top;
            rightBorder = right;
            bottomBorder = bottom;
            return this;
        }

        /** Adds the view over the activity's content (any earlier view with the same tag is removed). */
        public void show() {
            Activity activity = findActivity(context);
            if (activity == null || layoutView == null) {
                return;
            }
            String tag = floatTag == null ? DEFAULT_TAG : floatTag;
            dismiss(tag);
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (layoutView.getParent() instanceof ViewGroup) {
                ((ViewGroup) layoutView.getParent()).removeView(layoutView);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            content.addView(layoutView, lp);
            layoutView.setX(x);
            layoutView.setY(y);
            enableDrag(layoutView);
            FLOATS.put(tag, new WeakReference<>(layoutView));
        }

        @SuppressLint("ClickableViewAccessibility")
        private void enableDrag(final View view) {
            final float[] last = new float[2];
            final boolean[] moved = new boolean[1];
            view.setOnTouchListener((v, event) -> {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        last[0] = event.getRawX();
                        last[1] = event.getRawY();
                        moved[0] = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - last[0];
                        float dy = event.getRawY() - last[1];
                        if (!moved[0] && Math.abs(dx) + Math.abs(dy) < 8) {
                            return false;
                        }
                        moved[0] = true;
                        v.setX(clamp(v.getX() + dx, leftBorder, rightBorder - v.getWidth()));
                        v.setY(clamp(v.getY() + dy, topBorder, bottomBorder - v.getHeight()));
                        last[0] = event.getRawX();
                        last[1] = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!moved[0]) {
                            return false;
                        }
                        // Only the left and right patterns move the view on release. DEFAULT, TOP,
                        // BOTTOM, RESULT_TOP and RESULT_BOTTOM leave it where it was dropped,
                        // unlike EasyFloat, which moves the float to the top or bottom edge for
                        // those patterns.
                        if (sidePattern == SidePattern.RESULT_LEFT || sidePattern == SidePattern.LEFT) {
                            v.setX(leftBorder);
                        } else if (sidePattern == SidePattern.RESULT_RIGHT || sidePattern == SidePattern.RIGHT) {
                            v.setX(rightBorder - v.getWidth());
                        }
                        return true;
                    default:
                        return moved[0];
                }
            });
        }

        private static float clamp(float value, int min, int max) {
            return max < min ? min : Math.max(min, Math.min(max, value));
        }

        private static Activity findActivity(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
