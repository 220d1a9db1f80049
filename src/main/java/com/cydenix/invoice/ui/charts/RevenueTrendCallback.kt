/*
 * Turns an income and expenditure trend result into bar chart data on ChartNewFragment and redraws
 * the bar chart. It first ends the pull-to-refresh, then maps each month and money string to a
 * float and stores the result in barChartData. The axis unit is set from the larger maximum of the
 * two series, the legend is added and the chart is rendered.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BarChartViewData
import com.cydenix.base.model.charts.MangeTrendBean
import com.github.mikephil.charting.listener.BarLineChartTouchListener
import java.util.Calendar

/**
 * 收支趋势回调类
 *
 * 根据收支趋势数据构建柱状图数据并更新柱状图
 *
 * @param fragment ChartNewFragment 实例，用于访问内部组件和方法
 */
class RevenueTrendCallback(
    private val fragment: ChartNewFragment
) : Function1<MangeTrendBean?, Unit> {

    /**
     * 调用收支趋势回调
     *
     * @param trendBean 收支趋势数据
     */
    override fun invoke(trendBean: MangeTrendBean?) {
        with(fragment) {
            // Refresh is finished before anything else, so it also ends when trendBean is null.
            binding.layoutRefresh.finishRefresh()

            // 根据收支趋势数据构建柱状图数据
            val chartData = BarChartViewData()
            // Null or unparseable month and money strings become 0f. X values come only from the
            // income list, and expenditure values are paired with them by position.
            chartData.xList = trendBean?.incomeList?.map {
                it?.month?.toFloatOrNull() ?: 0f
            }
            chartData.dataList1 = trendBean?.incomeList?.map {
                it?.money?.toFloatOrNull() ?: 0f
            }
            chartData.dataList2 = trendBean?.expenditureList?.map {
                it?.money?.toFloatOrNull() ?: 0f
            }
            chartData.title1 = "收入"
            chartData.title2 = "支出"
            barChartData = chartData

            val viewData = barChartData
            viewData?.apply {
                // An empty or null series counts as 0f. For example, income max 1200 and
                // expenditure max 800 give 1200, which NumberUtil.formatRounded then formats.
                val maxIncome = dataList1?.maxOrNull() ?: 0f
                val maxExpenditure = dataList2?.maxOrNull() ?: 0f
                val totalMax = maxOf(maxIncome, maxExpenditure)
                val formattedMax = NumberUtil.formatRounded(totalMax)

                // 更新图表
                barChartBinding?.barChart?.let { chart ->
                    updateAxisUnit(formattedMax.toFloat(), chart)
                    // The axis and legend update only when the bar chart binding exists.
                    addLegend(chartData.title1 ?: "", chartData.title2 ?: "")
                }
            }

            renderChart()

            // 7 月及以后调整图表的触摸监听
            (barChartBinding?.barChart?.onTouchListener as? BarLineChartTouchListener)?.let {
                // Calendar.MONTH is zero-based, so values above 5 cover July through December. In
                // those months the drag trigger distance is set to -800f.
                if (Calendar.getInstance().get(Calendar.MONTH) > 5) {
                    it.setDragTriggerDist(-800f)
                }
            }
        }
    }
}
