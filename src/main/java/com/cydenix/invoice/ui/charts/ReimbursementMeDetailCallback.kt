/*
 * Handles a reimbursement result by filling the summary adapter with three rows and building a
 * two-series monthly bar chart on the fragment. The chart compares total against reimbursed
 * amounts. As in the other chart callbacks, the axis unit and legend are set from the larger
 * series maximum before renderChart is called. The touch listener is adjusted only after
 * rendering.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BarChartViewData
import com.cydenix.base.model.charts.BaseExpenseBean
import com.cydenix.invoice.ui.charts.adapter.SituationAdapter
import com.github.mikephil.charting.listener.BarLineChartTouchListener
import java.util.Calendar
import kotlin.math.max

class ReimbursementMeDetailCallback(private val fragment: ChartNewFragment) : (BaseExpenseBean?) -> Unit {
    override fun invoke(result: BaseExpenseBean?) {
        fragment.binding.layoutRefresh.finishRefresh()
        val logMessage = "getRevenueData: $result"
        // Absent amounts display as an empty string, and ring ratios pass through unchanged,
        // possibly null. The total row passes null and false as its last arguments, while the
        // other two rows pass 1 and 0 and use the constructor's defaults for the rest.
        val list = ArrayList<SituationAdapter.SituationBean>().apply {
            add(
                SituationAdapter.SituationBean(
                    "报销总额", result?.remitAmount ?: "", result?.remitAmountRingRatio, null, false
                )
            )
            add(
                SituationAdapter.SituationBean(
                    "已报销", result?.remitedAmount ?: "", result?.remitedAmountRingRatio, 1
                )
            )
            add(
                SituationAdapter.SituationBean(
                    "报销中", result?.remitingAmount ?: "", result?.remitingAmountRingRatio, 0
                )
            )
        }

        // When the adapter is null, the summary rows are dropped, but the chart is still built.
        fragment.situationAdapter?.setNewData(list)

        val chartData = BarChartViewData()
        // A null entry or month maps to x = 0f.
        val xList = result?.remitedAmountReport?.map { (it?.month ?: 0).toFloat() }
        chartData.xList = xList
        val maxList = result?.remitedAmountReport?.map { (it?.remitAmount ?: "0").toFloatOrNull() ?: 0f }

        // Both series and xList read the same report entries, so they line up index by index. A
        // null or unparsable amount becomes 0f.
        chartData.dataList1 = result?.remitedAmountReport?.map { (it?.remitAmount ?: "0").toFloatOrNull() ?: 0f }
        chartData.dataList2 = result?.remitedAmountReport?.map { (it?.remitedAmount ?: "0").toFloatOrNull() ?: 0f }
        chartData.title1 = "报销总额"
        chartData.title2 = "已报销"
        fragment.barChartData = chartData

        val barChartViewData = fragment.barChartData
        // The axis max is taken from the fragment's current chart data, read back after it is
        // set.
        if (barChartViewData != null) {
            val max1 = barChartViewData.dataList1?.maxByOrNull { it } ?: 0f
            val max2 = barChartViewData.dataList2?.maxByOrNull { it } ?: 0f
            val maxValue = max(max1, max2)
            // updateAxisUnit gets the rounded value parsed back from its text. The axis and legend
            // are set only when the chart view exists.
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
                // Calendar.MONTH counts from 0, so 5 is June, and this applies from July onward.
                if (nowMonth > 5) { // 数据平移
                    touchListener.setDragTriggerDist(-800f)

                }
            }
        }
    }
}
