/*
 * Success callback for the budget pie request that fills the pie chart, its legend list and the
 * owner's legend state. Null or empty data clears the chart and the legend and shows a zero total
 * in the centre. Otherwise the items are grouped by ChartUtil.groupPieByMoney. Each slice's value
 * is its share of the summed money. Each legend row pairs a slice with the grouped item at the
 * same position.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.MangePieBean
import com.cydenix.common.util.BigDecimalUtils
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import com.github.mikephil.charting.data.PieEntry
import java.math.BigDecimal

/**
 * 预算饼图数据
 */
class ChartNewFragmentBudgetPieResult(private val owner: ChartNewFragment) :
    Function1<List<MangePieBean>?, Unit> {
    override fun invoke(it: List<MangePieBean>?) {
        owner.binding.layoutRefresh.finishRefresh()

        if (it.isNullOrEmpty()) {
            ChartUtil.setPieChartData(
                owner.pieChartBinding?.pieChart,
                emptyList(),
                "\u603b\u989d",
                "0.00"
            )
            val adapter: PieChartLegendAdapter? =
                owner.pieChartBinding?.rvList?.adapter as? PieChartLegendAdapter
            adapter?.setNewData(emptyList())
        } else {
            //对数据进行分组处理
            val result = ChartUtil.groupPieByMoney(it)
            //计算总金额
            val totalMoney = result.sumOf { it.money?.toDoubleOrNull() ?: 0.0 }

            val dataSet = ArrayList<PieEntry>()
            result.forEach { dtoData ->
                //占比
                val proportion =
                    BigDecimalUtils.toBigDecimal(((dtoData.money?.toFloatOrNull() ?: 0F) / totalMoney.toFloat()).toString())
                        .setScale(4, BigDecimal.ROUND_HALF_UP).toFloat()
                dataSet.add(PieEntry(proportion, dtoData.name ?: "").apply {
                    this.setData(dtoData.money)
                })
            }

            val legendDataList = ArrayList<PieChartLegendAdapter.PieChartLegendData>().apply {
                // The index walks result in step with dataSet, which was built from result in the
                // same order, so both lists have the same length.
                var index = 0
                dataSet.forEach { entry ->
                    add(
                        PieChartLegendAdapter.PieChartLegendData(
                            entry.label,
                            result[index].money ?: "0",
                            entry.getValue(),
                            result[index]?.concernId ?: "",
                            result[index].icon ?: "", false,
                            result[index]?.isOther == true,
                            totalMoney.toString()
                        )
                    )
                    index++
                }
            }
            owner.setPieChartLegend(legendDataList)

            val adapter: PieChartLegendAdapter? =
                owner.pieChartBinding?.rvList?.adapter as? PieChartLegendAdapter
            adapter?.setNewData(legendDataList)

            //显示图表
            ChartUtil.setPieChartData(
                owner.pieChartBinding?.pieChart,
                dataSet, "\u603b\u989d",
                BigDecimalUtils.formatThousands(
                    BigDecimalUtils.toBigDecimal(totalMoney.toString())
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString()
                )
            )
        }
    }
}
