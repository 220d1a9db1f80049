// Stand-in for FlycoTabLayout (com.flyco.tablayout): the sliding tab strip (the app only places it in a
// layout).
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class SlidingTabLayout extends HorizontalScrollView {

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * No tab container is added here, unlike the library, so no tabs ever appear.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
    }
}
