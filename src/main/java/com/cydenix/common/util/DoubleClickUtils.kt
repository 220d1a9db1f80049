/*
 * Throttles repeated clicks with state kept in the companion object, so it is shared by every
 * caller. isDoubleClick uses one global timestamp and returns true to reject a click. The view
 * variant keeps the last view id globally and the last accepted time as a tag on each view, and
 * returns true to accept a click.
 */
package com.cydenix.common.util

import android.view.View
import androidx.annotation.IntRange
import com.cydenix.common.R

class DoubleClickUtils {

    companion object {
        var lastClickTime: Long = 0
        var lastClickViewId: Int = 0

        /**
         * lastClickTime only moves on accepted clicks. With interval 500, clicks at 1000, 1300 and
         * 1600 give false, true and false.
         */
        fun isDoubleClick(interval: Int = 500): Boolean {
            val time = System.currentTimeMillis()
            if (time - lastClickTime < interval) {
                return true
            }
            lastClickTime = System.currentTimeMillis()
            return false
        }

        fun isDoubleClickView(target: View): Boolean = isDoubleClickViewWithin(target, 500L)

        fun isDoubleClickViewWithin(target: View, @IntRange(from = 0L) intervalMillis: Long): Boolean {
            // The first click on a different view always passes and restarts that view's timer.
            if (lastClickViewId != target.id) {
                lastClickViewId = target.id
                target.setTag(R.id.last_click_time, System.currentTimeMillis())
                return true
            } else {
                lastClickViewId = target.id
            }

            val currentTime = System.currentTimeMillis()
            val tag = target.getTag(R.id.last_click_time)

            if (tag == null) {
                target.setTag(R.id.last_click_time, currentTime)
                return true
            }

            // A tag that is not a Long counts as 0, so the click passes.
            val lastClickTime = tag as? Long

            // With interval 500 and stored time 1000, a click at 1300 is refused and leaves the
            // tag unchanged. A click at 1600 passes and stores 1600.
            return (currentTime - (lastClickTime ?: 0L) >= intervalMillis).also { isNotDoubleClick ->
                if (isNotDoubleClick) {
                    target.setTag(R.id.last_click_time, currentTime)
                }
            }
        }
    }
}
