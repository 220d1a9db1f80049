/*
 * Keeps a last-in-first-out stack of activities so callers can close the most recently pushed
 * screens. push creates the stack lazily, and init replaces any existing stack with an empty one.
 */
package com.cydenix.base.web

import android.app.Activity

import java.util.Stack

object WebPageManage {

    private var activityStack: Stack<Activity>? = null

    fun init() {
        activityStack = Stack()
    }

    fun pop(): Activity? {
        return if (activityStack == null || activityStack!!.empty()) {
            null
        } else activityStack?.pop()
    }

    /**
     * Pops up to number entries. Once the stack is empty, pop returns null and the remaining
     * iterations do nothing, so number 5 with two stacked finishes two.
     */
    fun finishActivities(number: Int) {
        for (i in 0 until number) {
            val activity = pop() ?: continue
            activity.finish()
        }
    }

    fun push(activity: Activity) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        activityStack?.push(activity)
    }
}
