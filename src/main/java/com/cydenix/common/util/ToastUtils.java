/*
 * Shows long-duration toasts one at a time: each call cancels the toast kept in the shared
 * lastToast first, so rapid calls replace the previous toast rather than queue behind it.
 */
package com.cydenix.common.util;

import android.widget.Toast;

import com.blankj.utilcode.utils.Utils;

/**
 * <p>描述：吐司封装</p>
 * 主要作用：<br>
 * 1.避免连续弹出<br>
 * 2.弹出Toast调用方法<br>
 **/
public class ToastUtils {
    public static Toast lastToast;

    public static void show(CharSequence text) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        //此方法用于显示一个时长为Toast.LENGTH_LONG的Toast对象
        lastToast = Toast.makeText(Utils.getContext(), text, Toast.LENGTH_LONG);
        lastToast.show();
    }

}
