/*
 * Fills the fragment's main receivables pie chart and legend from per-template amounts. A null or
 * empty list clears both. Otherwise ChartUtil.groupPieByMoney regroups the items, and each becomes
 * a PieEntry valued at its four-decimal share of the summed total. It then builds the legend rows
 * and draws the chart with the formatted total in its centre.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.MangePieBean
import com.cydenix.common.util.BigDecimalUtils
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import com.github.mikephil.charting.data.PieEntry
import java.math.BigDecimal

/**
 * 应收饼图数据 - 成功回调
 */
class ReceivablePieDataResultHandler(private val fragment: ChartNewFragment) :
    (List<MangePieBean>?) -> Unit {
    override fun invoke(data: List<MangePieBean>?) {
        fragment.binding.layoutRefresh.finishRefresh()

        if (data.isNullOrEmpty()) {
            ChartUtil.setPieChartData(fragment.pieChartBinding?.pieChart, emptyList(), "总额", "0.00")
            (fragment.pieChartBinding?.rvList?.adapter as? PieChartLegendAdapter)?.setNewData(emptyList())
            return
        }

        val groupedData = ChartUtil.groupPieByMoney(data)
        
        // Missing or unparsable money counts as 0, so amounts 600 and 400 give a total of 1000.0.
        var totalValue = 0.0
        groupedData.forEach { item ->
            totalValue += item.money?.toDoubleOrNull() ?: 0.0
        }

        val valueList = mutableListOf<PieEntry>()
        groupedData.forEach { item ->
            val value = item.money?.toFloatOrNull() ?: 0f
            // The share is computed in Float and rounded half-up to four places, so 600 of 1000
            // becomes 0.6.
            val bd = BigDecimalUtils.toBigDecimal((value.div(totalValue.toFloat())).toString())
            val finalValue = bd.setScale(4, BigDecimal.ROUND_HALF_UP).toFloat()
            val entry = PieEntry(finalValue, item.templateTypeName ?: "")
            // setData() receives the raw money string, which stays on the slice next to the computed
            // share.
            entry.setData(item.money)
            valueList.add(entry)
        }

        // Rows pair entry i with grouped item i, which holds because valueList was built from
        // groupedData in the same order; totalAmount is the Double's string form, such as 1000.0.
        val legendDataList = mutableListOf<PieChartLegendAdapter.PieChartLegendData>()
        // 图例数据
        valueList.forEachIndexed { index, pieEntry ->
            legendDataList.add(
                PieChartLegendAdapter.PieChartLegendData(
                    name = pieEntry.label,
                    money = groupedData[index].money ?: "0",
                    percent = pieEntry.getValue(),
                    type = groupedData[index].templateId ?: "",
                    isOther = groupedData[index].isOther == true,
                    icon = groupedData[index].icon ?: "",
                    totalAmount = totalValue.toString()
                )
            )
        }
        fragment.setPieChartLegend(legendDataList)
        (fragment.pieChartBinding?.rvList?.adapter as? PieChartLegendAdapter)?.setNewData(legendDataList)

        // The centre label is the total rounded half-up to two decimals and passed through
        // formatThousands.
        ChartUtil.setPieChartData(fragment.pieChartBinding?.pieChart, valueList, "总额", BigDecimalUtils.formatThousands(BigDecimalUtils.toBigDecimal(totalValue.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()))
    }
}
