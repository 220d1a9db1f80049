/*
 * Sets the window's status bar and navigation bar colors and system UI flags, each step gated on
 * the running API level, and reads system bar heights. setTranslucentStatusBar and
 * setStatusBarColor both route into setStatusBarColorWithSurface, which on API 21–22 can swap the
 * requested color for a surface color or for DEFAULT_STATUS_BAR_COLOR. setStatusBarStyle
 * separately decides whether content lays out under the status bar and whether the icons are dark.
 * On some devices it also toggles the translucent-status flag and fitsSystemWindows on the
 * content's first child. The height getters share getSystemDimen, which looks up a named dimen
 * through reflection and returns -1 on any failure.
 */
package com.cydenix.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

/**
 * <p>描述：状态栏工具类</p>
 * 主要作用：<br>
 * 1.设置获取状态栏 导航栏各种颜色<br>
 */

public class StatusUtil {


    //设置状态栏的颜色
    @Deprecated
    public static void setTranslucentStatusBar(Activity activity) {
        // On API 21+ a transparent color is used. On 19–20, where setStatusBarColor has no effect,
        // the translucent-status window flag is added instead. Below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= 21) {
            // 只有在api>=21时才能改变状态栏和底部导航的颜色
            setStatusBarColor(activity, Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 设置状态栏透明
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        // SURFACE_COLOR_NONE keeps the requested color unchanged on every API level.
        setStatusBarColorWithSurface(activity, color, SURFACE_COLOR_NONE);
    }
    /**
     * Sentinels compared against the surfaceColor argument. NONE keeps the requested color and
     * DEFAULT swaps in DEFAULT_STATUS_BAR_COLOR; any other value is used as the substitute color
     * itself.
     */
    public static final int SURFACE_COLOR_NONE = -2;
    public static final int SURFACE_COLOR_DEFAULT = -1;

    /**
     * Only API 21–22 consult surfaceColor. On 23+ the requested color is always applied, and below
     * 21 the call does nothing.
     */
    public static void setStatusBarColorWithSurface(Activity activity, @ColorInt int color, int surfaceColor) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            int statusBarColor=color;
            // Example: on API 22 with white requested, SURFACE_COLOR_DEFAULT gives
            // DEFAULT_STATUS_BAR_COLOR, a real surface color gives that color, and
            // SURFACE_COLOR_NONE leaves it white.
            if(Build.VERSION.SDK_INT < 23) {
                if(surfaceColor!=SURFACE_COLOR_NONE) {
                    if (surfaceColor == SURFACE_COLOR_DEFAULT) {
                        statusBarColor = DEFAULT_STATUS_BAR_COLOR;
                    } else {
                        statusBarColor = surfaceColor;
                    }
                }
            }
            window.setStatusBarColor(statusBarColor);
        }
    }
    /**
     * Fallback color for the SURFACE_COLOR_DEFAULT case. It is a mutable static, so reassigning it
     * affects every later call.
     */
    public static int DEFAULT_STATUS_BAR_COLOR= Color.parseColor("#33000000");

    /**
     * 设置导航栏颜色
     *
     * @param activity
     * @param color
     */
    public static void setNavigationBarColor(Activity activity, @ColorInt int color) {
        // Below API 21 the navigation bar color is left as it is.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.setNavigationBarColor(color);
        }
    }


    /**
     * isTran lets content draw under the status bar. isBlack asks for dark status bar icons, which
     * are only applied on API 23+.
     */
    public static void setStatusBarStyle(Activity act, boolean isTran, boolean isBlack) {
        final int versionCode = Build.VERSION.SDK_INT;
        // Starts from 0 rather than the decor view's current flags, so each call replaces every
        // system UI visibility flag set earlier.
        int systemUiVisibility = 0;
        if (versionCode >= 16) {
            if (isTran) {
                systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
        }
        if (Build.VERSION.SDK_INT >= 23) {
            if (isBlack) {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        act.getWindow()
                .getDecorView()
                .setSystemUiVisibility(systemUiVisibility);
        // On API 19–20 the translucent-status flag follows isTran. The content root's first child
        // fits system windows only when not transparent, so its content is padded below the status
        // bar instead of being drawn under it.
        if (versionCode >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (isTran) {
                act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            ViewGroup mContentView = (ViewGroup) act.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            // A content root with no children is skipped.
            if (mChildView != null) {
                mChildView.setFitsSystemWindows(!isTran);
            }
        }

        // Same toggling on any API 19+ device when OSUtils.needsTranslucentStatusFlag() is true,
        // so on 19–20 it can run a second time with the same result.
        if (versionCode >= Build.VERSION_CODES.KITKAT && OSUtils.needsTranslucentStatusFlag()) {
            if (isTran) {
                act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            ViewGroup mContentView = (ViewGroup) act.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                mChildView.setFitsSystemWindows(!isTran);
            }
        }
    }


    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }


    public static int getNavigationBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    /**
     * Reads the int id held in the named field of the platform's internal dimen class, then
     * resolves it to pixels for this context. Any failure, such as an unknown field name, prints
     * the stack trace and returns -1, so callers should treat a negative result as unknown.
     */
    public static int getSystemDimen(Context context, String dimenName) {
        int dimenSize = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int id = Integer.parseInt(clazz.getField(dimenName).get(object).toString());
            dimenSize = context.getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dimenSize;
    }


}
