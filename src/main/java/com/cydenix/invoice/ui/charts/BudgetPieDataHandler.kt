/*
 * Turns a list of budget pie items into pie chart entries, legend rows and a formatted centre
 * total, then pushes them into the fragment's pie binding. Items are first regrouped by
 * ChartUtil.groupPieByMoney, and every later step reads that grouped list. Entries and legend rows
 * are built in the same order, so they can be matched by index.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.MangePieBean
import com.cydenix.common.util.BigDecimalUtils
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import com.github.mikephil.charting.data.PieEntry

/**
 * 预算饼图数据处理器
 * 负责将 API 数据转换为视图并更新
 */
class BudgetPieDataHandler(
    private val fragment: ChartNewFragment
) : (List<MangePieBean>?) -> Unit {

    private val pieChartBinding
        get() = fragment.documentPieBinding

    override fun invoke(response: List<MangePieBean>?) {
        // Refresh ends before the empty check, so it stops on the no-data path too.
        fragment.binding.layoutRefresh.finishRefresh()

        // Null and empty input both clear the chart and legend and show "0.00" as the centre
        // total.
        if (response.isNullOrEmpty()) {
            // 无数据时显示空状态
            ChartUtil.setPieChartData(pieChartBinding?.pieChart, emptyList(), "总额", "0.00")
            (pieChartBinding?.rvList?.adapter as? PieChartLegendAdapter)?.setNewData(emptyList())
            return
        }

        // 分组处理
        val pieChartData = ChartUtil.groupPieByMoney(response)
        // Money that is missing or not numeric adds 0 to the total.
        var sum = 0.0
        pieChartData.forEach { sum += it.money?.toDoubleOrNull() ?: 0.0 }

        // 构建图表数据
        val entries = ArrayList<PieEntry>()
        pieChartData.forEach {
            val money = it.money?.toFloatOrNull() ?: 0.0f
            // Percentage is a fraction of the total rounded to 4 places, not times 100; for
            // example money 25 with sum 200 gives 0.125, stored as 0.125.
            val percentage = BigDecimalUtils.toBigDecimal((money / sum.toFloat()).toString())
                .setScale(4, java.math.BigDecimal.ROUND_HALF_UP).toFloat()
            val entry = PieEntry(percentage, it.name ?: "")
            // The raw money string rides on the entry as its data.
            entry.setData(it.money)
            entries.add(entry)
        }

        // 构建图例数据
        val legendDataList = ArrayList<PieChartLegendAdapter.PieChartLegendData>()
        // Index lookups into pieChartData hold because exactly one entry was added per grouped
        // item, in the same order.
        entries.forEachIndexed { index, entry ->
            legendDataList.add(
                PieChartLegendAdapter.PieChartLegendData(
                    name = entry.label,
                    money = pieChartData[index].money ?: "0",
                    percent = entry.getValue(),
                    type = pieChartData[index].concernId ?: "",
                    isOther = pieChartData[index].isOther ?: false,
                    icon = pieChartData[index].icon ?: "",
                    totalAmount = "$sum"
                )
            )
        }

        // 保存图例数据
        fragment.setPieChartLegend(legendDataList)

        // 更新图例列表
        pieChartBinding?.rvList?.adapter?.let { adapter ->
            if (adapter is PieChartLegendAdapter) {
                adapter.setNewData(legendDataList)
            }
        }

        // 设置总额居中文字
        val displaySum = BigDecimalUtils.toBigDecimal(sum.toString())
            .setScale(2, java.math.BigDecimal.ROUND_HALF_UP).toPlainString()
        // For example, sum 1234.5 becomes "1234.50" before it is passed to formatThousands.
        val formattedSum = BigDecimalUtils.formatThousands(displaySum)
        ChartUtil.setPieChartData(pieChartBinding?.pieChart, entries, "总额", formattedSum)
    }
}
