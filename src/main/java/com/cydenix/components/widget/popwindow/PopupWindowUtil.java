/*
 * Computes screen coordinates for a popup next to an anchor view. It measures the popup content
 * and places it below the anchor when it fits in the space underneath, otherwise above,
 * right-aligned to the screen edge.
 */
package com.cydenix.components.widget.popwindow;

import android.view.View;

import com.cydenix.components.R;
import com.blankj.utilcode.utils.ScreenUtils;

public class PopupWindowUtil {
    /**
     * PopupWindow动态计算位置
     * @param showPopuView 锚点View
     * @param contentView 弹窗内容View
     * @return 弹窗在屏幕上的x、y坐标
     */
    public static int[] calculatePopWindowPos(final View showPopuView, final View contentView) {
        int[] position = new int[2];
        int[] location = new int[2];
        showPopuView.getLocationOnScreen(location);
        int showPopuViewHeight = showPopuView.getHeight();
        int screenHeight = ScreenUtils.getScreenHeight();
        int screenWidth = ScreenUtils.getScreenWidth();
        // Measure specs of 0 mean UNSPECIFIED with size 0, so the content reports its natural size
        // even before it is attached to a window.
        contentView.measure(0, 0);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();
        // Example: screen height 1920, anchor top 1700, anchor height 100 and popup height 200
        // leave 120 pixels below, which is less than 200, so the popup goes above at y 1500.
        boolean isNeedShowUp = (screenHeight - location[1] - showPopuViewHeight) < popupHeight;
        if (isNeedShowUp) {
            //显示在按钮上方
            position[0] = screenWidth - popupWidth;
            position[1] = location[1] - popupHeight;
            contentView.setBackgroundResource(R.drawable.select_bg);

        } else {
            //显示在按钮下方
            position[0] = screenWidth - popupWidth;
            position[1] = location[1] + showPopuViewHeight;
            contentView.setBackgroundResource(R.drawable.select_bg);
        }
        return position;
    }
}
