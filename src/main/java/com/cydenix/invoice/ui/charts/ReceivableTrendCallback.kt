/*
 * Turns a receivables/payables trend result into a two-series bar chart on the fragment. It stops
 * the refresh spinner, stores the chart data, sizes the axis and legend from the larger series
 * maximum, then renders. Rendering comes after the axis update, and the touch listener is adjusted
 * last.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BarChartViewData
import com.cydenix.base.model.charts.MangeTrendBean
import com.github.mikephil.charting.listener.BarLineChartTouchListener
import java.util.Calendar
import kotlin.math.max

class ReceivableTrendCallback(private val fragment: ChartNewFragment) : (MangeTrendBean?) -> Unit {
    override fun invoke(result: MangeTrendBean?) {
        fragment.binding.layoutRefresh.finishRefresh()
        val chartData = BarChartViewData()
        // X positions come only from the receivable list. A missing or non-numeric month becomes
        // 0f.
        val xList = result?.receivableList?.map { it?.month?.toFloatOrNull() ?: 0f }
        chartData.xList = xList
        chartData.dataList1 = result?.receivableList?.map { it?.money?.toFloatOrNull() ?: 0f }
        chartData.dataList2 = result?.payableList?.map { it?.money?.toFloatOrNull() ?: 0f }
        chartData.title1 = "应收"
        chartData.title2 = "应付"
        fragment.barChartData = chartData


        val barChartViewData = fragment.barChartData
        if (barChartViewData != null) {
            // maxByOrNull gives null for an empty list, so a missing series counts as 0f. For
            // example, receivables [3, 9] and payables [12] give 12.
            val max1 = barChartViewData.dataList1?.maxByOrNull { it } ?: 0f
            val max2 = barChartViewData.dataList2?.maxByOrNull { it } ?: 0f
            val maxValue = max(max1, max2)
            val maxValueText = NumberUtil.formatRounded(maxValue)
            fragment.barChartBinding?.barChart?.let {
                fragment.updateAxisUnit(maxValueText.toFloat(), it)
                val title1: String = chartData.title1 ?: ""
                val title2: String = chartData.title2 ?: ""
                fragment.addLegend(title1, title2)
            }
        }

        fragment.renderChart()

        fragment.barChartBinding?.barChart?.onTouchListener?.let { touchListener ->
            if (
                touchListener is BarLineChartTouchListener) {
                val nowMonth = Calendar.getInstance().get(Calendar.MONTH)
                // Calendar.MONTH is zero-based, so this runs only from July onward.
                if (nowMonth > 5) { // 数据平移
                    touchListener.setDragTriggerDist(-800f)

                }
            }
        }
    }
}
