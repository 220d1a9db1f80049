/*
 * Collects small Kotlin extensions for date gaps, adapter empty views, popup dimming, click wiring
 * and lenient number parsing. The debounced click listener relies on DoubleClickUtils' per-view
 * check, so it shares that object's global state.
 */
package com.cydenix.common.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.cydenix.base.util.EmptyErrorViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Returns 0 when either date is null. The result is negative when otherDate is earlier than the
 * receiver.
 */
infix fun Date?.daysBetween(otherDate: Date?): Int {
    if (this != null && otherDate != null) {
        val dateFormat = SimpleDateFormat("MM月dd日")
        val calendar = Calendar.getInstance()
        calendar.time = this
        val otherCalendar = Calendar.getInstance()
        otherCalendar.time = otherDate
        // The millisecond gap is divided by 86,400,000. A gap of 36 hours gives 1.5, which rounds
        // half up to 2.
        val betweenDays = (otherCalendar.timeInMillis - calendar.timeInMillis) / (1000 * 3600 * 24).toFloat()
        return BigDecimal(betweenDays.toString()).setScale(0, BigDecimal.ROUND_HALF_UP).toInt()
    }
    return 0
}

fun <T, K : BaseViewHolder> BaseQuickAdapter<T, K>.setEmptyErrorView(context: Context, isEmptyType: Boolean = true) {
    setEmptyView(if (isEmptyType) EmptyErrorViewUtils.getInstance().createEmptyView(context) else null)
}

fun PopupWindow.setPopupWindowAlpha(context: Context?, alpha: Float) {
    // Only an Activity is accepted, because the window to dim comes from it.
    if (context !is Activity && (context as Any?) !is Fragment) return

    val activity = when (val target: Any? = context) {
        is Activity -> target
        is Fragment -> target.activity ?: return
        else -> return
    }

    // Alpha below 1 makes the whole activity window translucent. The attributes are written back
    // because editing the fetched copy alone does not update the window.
    val attributes = activity.window?.attributes
    attributes?.alpha = alpha
    activity.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    activity.window?.attributes = attributes
}

fun setOnCheckedChangeListeners(views: Array<CheckBox>, callBack: (compoundButton: CompoundButton, isChecked: Boolean) -> Unit) =
        views.forEach { checkBox ->
            checkBox.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                callBack(buttonView, isChecked)
            }
        }

/**
 * With debouncing on, the listener runs only when isDoubleClickView accepts the click: another
 * view was clicked last, or 500 ms have passed. It receives the view this was called on.
 */
fun View.setDebouncedClickListener(isDebounced: Boolean = true, listener: View.OnClickListener) =
        setOnClickListener { v ->
            if (!isDebounced) {
                listener.onClick(this)
            } else {
                if (DoubleClickUtils.isDoubleClickView(this)) listener.onClick(this)
            }
        }

fun setOnClickListeners(views: Array<View?>, callBack: (view: View) -> Unit) = views.forEach { view ->
    view?.let { v ->
        v.setOnClickListener {
            callBack(it)
        }
    }
}

/**
 * Null stays null, while any non-numeric text becomes 0 through parseDoubleToInteger.
 */
fun String?.parseStringToInteger(): Int? {
    if (this == null) return null
    return parseDoubleToInteger()
}

fun String.parseDoubleToInteger(): Int? {
    // toInt truncates toward zero, so "12.7" gives 12, "-3.9" gives -3 and "abc" gives 0.
    val doubleValue = toDoubleOrNull() ?: 0.0
    return doubleValue.toInt()
}

fun String?.nullToEmpty(): String {
    return this ?: ""
}

fun String?.nullToDefault(defaultStr: String): String {
    return this ?: defaultStr
}
