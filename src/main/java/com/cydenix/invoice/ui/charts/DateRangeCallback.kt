/*
 * Handles the result of a custom date-range pick for ChartNewFragment. A complete range switches
 * the fragment to CUSTOM with new start and end times and rebuilds its views. An incomplete range
 * re-checks the radio button of the type that was in effect before.
 */
package com.cydenix.invoice.ui.charts

import java.util.Calendar
import java.util.Date

/**
 * 日期范围选择回调类
 *
 * 负责处理用户选择自定义日期范围时的回调逻辑
 *
 * @param fragment ChartNewFragment 实例，用于访问内部组件和方法
 */
class DateRangeCallback(
    private val fragment: ChartNewFragment
) : Function2<String?, String?, Unit> {

    /**
     * 调用日期范围选择回调
     *
     * @param start 开始时间戳（毫秒）
     * @param end 结束时间戳（毫秒）
     */
    override fun invoke(start: String?, end: String?) {
        // Both bounds must be non-empty; a null or empty one is treated as a cancelled pick.
        if (!start.isNullOrEmpty() && !end.isNullOrEmpty()) {
            // 如果有自定义日期范围，设置时间类型为CUSTOM并更新日期
            with(fragment) {
                timeType = "CUSTOM"
                // A non-numeric start string gives null here.
                startTime = start.toLongOrNull()
                // 设置结束日期时，确保包含最后一天的23:59:59
                val endCalendar = Calendar.getInstance().apply {
                    // An unparseable end falls back to the current time. The time is then moved to
                    // 23:59:59 in the default time zone so the last day counts in full, e.g.
                    // midnight of a day becomes 23:59:59 of that day.
                    timeInMillis = Date(end.toLongOrNull() ?: System.currentTimeMillis()).time
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                }
                endTime = endCalendar.timeInMillis
                updateDateText()
                initViewByType()
            }
        } else {
            // 如果没有设置自定义日期范围，恢复之前的选中状态
            with(fragment) { isLoaded = true }
            val previousType = with(fragment) { timeType }
            // Any other type, such as CUSTOM, leaves every button unchanged.
            when (previousType) {
                "YEAR" -> fragment.binding.rbYear.isChecked = true
                "MONTH" -> fragment.binding.rbMonth.isChecked = true
                "QUARTER" -> fragment.binding.rbQuarter.isChecked = true
            }
        }
    }
}
