// Stand-in for SmartRefreshLayout 1.x (fork in com.smartrefresh): dp to px with the system display
// density.
package com.smartrefresh.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
