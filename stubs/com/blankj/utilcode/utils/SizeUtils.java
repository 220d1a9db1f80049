// Stand-in for utilcode 1.3.x (com.blankj:utilcode): dp to px with the app's display density, and
// a view's size once it has been laid out.
package com.blankj.utilcode.utils;

import android.view.View;

public final class SizeUtils {
    private SizeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int dp2px(float dpValue) {
        final float scale = Utils.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** Calls the listener after the view's next layout pass, when getWidth/getHeight are known. */
    public static void forceGetViewSize(final View view, final onGetSizeListener listener) {
        view.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSize(view);
                }
            }
        });
    }

    public interface onGetSizeListener {
        void onGetSize(View view);
    }
}
