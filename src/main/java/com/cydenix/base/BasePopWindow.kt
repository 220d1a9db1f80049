/*
 * Base popup window that, when a context is given, inflates layoutId as its content in init and
 * closes on the back key. It is built focusable. Showing it through showAsDropDown or
 * showAtLocation dims the host activity's window to alpha 0.6. Dismissing it restores alpha 1.0
 * and then runs dismissCallback.
 */
package com.cydenix.base

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * PopWindow基类
 */
abstract class BasePopWindow(val context: Context?, anchorView: View?, width: Int, height: Int) :
    PopupWindow(anchorView, width, height, true) {
    companion object {
        private fun handleDismiss(window: BasePopWindow) {
            window.applyWindowAlpha(window. context, 1.0f)
            window. dismissCallback?.invoke()
        }

        private fun handleKeyEvent(window: BasePopWindow, v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Back is consumed and closes the popup; other keys return false and pass on.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                window. dismiss()
                return true
            }
            return false
        }
    }
    val anchorView: View ? = anchorView
    var dismissCallback: (() -> Unit)? = null
    val mWidth: Int = width
    val mHeight: Int = height
    fun setOnDismissCallback(method: () -> Unit) {
        dismissCallback = method
    }

    /**
     * 返回弹框布局
     */
    @get:LayoutRes
    abstract val layoutId: Int

    init {
        if (null != context) {
            contentView = View.inflate(context, layoutId, null)
            setOnDismissListener(OnDismissListener { handleDismiss(this) })
            // 设置可以获取焦点,响应返回事件
            contentView.isFocusableInTouchMode = true
            contentView.setOnKeyListener { v, keyCode, event -> handleKeyEvent(this, v, keyCode, event) }
        }
    }

    /**
     * 设置所在Activity窗口的透明度
     *
     * @param context
     * @param alpha
     */
    fun applyWindowAlpha(context: Context?, alpha: Float) {
        // The activity is taken from the context; if none is found, every later step is skipped
        // through the null-safe calls and nothing changes.
        var activity: Activity? = null
        if (context is Activity) {
            activity = context
        } else if (context is Fragment) {
            activity = context.activity
        }
        val lp = activity?.window?.attributes
        lp?.alpha = alpha
        // 设置背景遮罩透明变暗
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity?.window?.attributes = lp
    }

    /**
     * 显示在View上面
     *
     * @param view
     */
    fun showAboveView(view: View?) {
        if (null == view) {
            return
        }
        // Measuring with UNSPECIFIED gives the content's natural size before it is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val h = contentView.measuredHeight
        val w = contentView.measuredWidth
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Centers the popup above the view: for a view at (100, 500) with width 200 and content
        // 80×50, x = 100 + 100 − 40 = 160 and y = 500 − 50 = 450. This goes through the overridden
        // showAtLocation, so it dims too.
        showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.width / 2 - w / 2, location[1] - h)
    }

    // ========== 父类方法重写 ==========
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        applyWindowAlpha(context, 0.6f)
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        applyWindowAlpha(context, 0.6f)
        super.showAtLocation(parent, gravity, x, y)
    }
}
