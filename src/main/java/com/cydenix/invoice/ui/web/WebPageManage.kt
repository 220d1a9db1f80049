/*
 * Keeps a stack of open web page activities so pages can be popped, finished in batches, and asked
 * to run a page-side back function. The stack stays null until resetStack or pushActivity creates
 * it. Whenever a pop finds the stack empty or unset, or leaves it empty, a WebBackHomeEvent is
 * posted on the default EventBus.
 */
package com.cydenix.invoice.ui.web

import android.app.Activity

import com.cydenix.base.databinding.FragmentCommonWebViewBinding
import com.cydenix.base.enent.WebBackHomeEvent

import java.util.Stack

import org.greenrobot.eventbus.EventBus

/**
 *描述：activity管理器
 */

object WebPageManage {

    /**
     * 记录所以Activity的栈
     * 描述：记录所有Activity
     */
    private var activityStack: Stack<Activity>? = null

    /**
     * 给页面执行一个返回函数
     *
     * @param activity 页面 Activity
     */
    private fun callBackBlock(activity: CommonWebViewActivity) {
        (activity.fragment?.binding as? FragmentCommonWebViewBinding)?.webView?.loadUrl("javascript:backBlock()")
    }

    /** 重置栈 */
    fun resetStack() {
        activityStack = Stack()
    }

    /**
     * 返回栈中所有的Activity的链接
     */
    val activityUrls: MutableList<String>
        get() {
            val list: MutableList<String> = ArrayList()
            activityStack?.forEach {
                // Non-web activities add an empty string, so list indexes stay aligned with stack
                // positions from bottom to top.
                list.add((it as? CommonWebViewActivity)?.url ?: "")
            }
            return list
        }

    /**
     * @param runCallback 是否执行回调
     * @return 弹出的activity，栈为空时返回null
     */
    fun popActivity(runCallback: Boolean = true): Activity? {
        if (activityStack?.empty() == true) {
            EventBus.getDefault().post(WebBackHomeEvent())
            return null
        }
        // With a null stack the check above is skipped, so this yields null and the check below
        // posts the event.
        val popActivity = activityStack?.pop()

        if (activityStack == null || activityStack?.empty() == true) {
            EventBus.getDefault().post(WebBackHomeEvent())
        }
        if (runCallback && popActivity is CommonWebViewActivity) {
            // Runs the page script backBlock() on the popped page's UI thread; popActivities
            // passes false to skip it.
            popActivity.runOnUiThread { callBackBlock(popActivity) }
        }
        return popActivity
    }

    /**
     * activity栈里连续执行几次 pop，并 finish 弹出的页面
     *
     * @param count 执行次数
     */
    fun popActivities(count: Int) {
        // Worked example: count 3 on a stack of 2 finishes both pages, posts the event on the
        // second pop, and posts it again on the third, which returns null.
        for (i in 0 until count) {
            popActivity(false)?.finish()
        }

        // 处理上一个页面
        val popActivity = activityStack?.takeIf { !it.empty() }?.peek() as? CommonWebViewActivity
        // Only a web page left on top is asked to refresh.
        popActivity?.refreshWebView()
    }

    /** 将当前Activity推入栈中  */
    fun pushActivity(activity: Activity) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        activityStack?.push(activity)
    }
}
