/*
 * Builds a two-series bar chart model from budget trend data, with total budget against used
 * amount. It stores the model on the fragment, rescales the axis from the largest value, adds the
 * legend and renders the chart. It then may adjust the chart's drag trigger distance depending on
 * the current month.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BarChartViewData
import com.cydenix.base.model.charts.MangeTrendBean
import com.cydenix.common.util.BigDecimalUtils
import com.github.mikephil.charting.listener.BarLineChartTouchListener
import java.util.Calendar

/**
 * 预算趋势图数据处理器
 * 负责将 API 数据转换为视图并更新
 */
class BudgetTrendDataHandler(
    private val fragment: ChartNewFragment
) : (MangeTrendBean?) -> Unit {

    override fun invoke(data: MangeTrendBean?) {
        fragment.binding.layoutRefresh.finishRefresh()

        // 构建图表数据：title1=预算总额，title2=已用金额
        val bean = BarChartViewData()
        // A month or money value that won't parse becomes 0f, and a null list leaves that field
        // null.
        bean.xList = data?.totalList?.map { it?.month?.toFloatOrNull() ?: 0f }?.let { ArrayList(it) }
        bean.dataList1 = data?.totalList?.map { it?.money?.toFloatOrNull() ?: 0f }?.let { ArrayList(it) }
        // Used amounts pair with totals by position only, not by month.
        bean.dataList2 = data?.usedList?.map { it?.money?.toFloatOrNull() ?: 0f }?.let { ArrayList(it) }
        bean.title1 = "预算总额"
        bean.title2 = "已用金额"

        // 保存预算趋势图数据
        fragment.barChartData = bean

        // 更新柱状图
        fragment.barChartData?.let { data ->
            val maxValue = maxOf(
                data.dataList1?.maxOrNull() ?: 0f,
                data.dataList2?.maxOrNull() ?: 0f
            )
            // For example, maxima 500 and 320 give a maxValue of 500; with no data it is 0.
            val maxValueBigDecimal = BigDecimalUtils.toBigDecimal(maxValue.toString())
            maxValueBigDecimal.toFloat()
            maxValueBigDecimal.toDouble()

            // 使用 NumberUtil 格式化最大值
            val maxValueFormatted = NumberUtil.formatRounded(maxValue)

            // Axis unit and legend update only when the bar chart binding exists.
            fragment.barChartBinding?.barChart?.let { barChart ->
                fragment.updateAxisUnit(
                    maxValueFormatted.toFloat(),
                    barChart
                )

                // 更新图例
                fragment.addLegend(bean.title1 ?: "", bean.title2 ?: "")
            }
        }

        fragment.renderChart()

        // 当前月份大于6月时向左滑动一段距离
        val barChart = fragment.barChartBinding?.barChart
        (barChart?.onTouchListener as? BarLineChartTouchListener)?.let { touchListener ->
            if (Calendar.getInstance().get(Calendar.MONTH) > 5) {
                touchListener.setDragTriggerDist(-800f)
            }
        }
    }
}
