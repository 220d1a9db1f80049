/*
 * Builds pie-chart slices and a legend list from the revenue pie result, after ending the refresh.
 * Items are first grouped by ChartUtil.groupPieByMoney and their amounts summed. Each slice value
 * is its share of that sum, rounded half-up to four places, and the raw money string is attached
 * as entry data. Legend rows are built by index from the same grouped list, so slices and rows
 * line up. A null or empty result instead shows an empty chart with a "0.00" total and clears the
 * legend.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.MangePieBean
import com.cydenix.common.util.BigDecimalUtils
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import com.github.mikephil.charting.data.PieEntry
import java.math.BigDecimal

/** 获取收支统计饼图数据成功 */
class RevenuePieDataHandler(private val fragment: ChartNewFragment) :
    Function1<List<MangePieBean>?, Unit> {
    override fun invoke(it: List<MangePieBean>?) {
        //创建一个新的总数据(饼状图下面列表需要的是总数据)
        fragment.binding.layoutRefresh.finishRefresh()
        if (!it.isNullOrEmpty()) {
            val groupPieByMoney = ChartUtil.groupPieByMoney(it)
            //计算总和
            var dataTotal = 0.0
            groupPieByMoney.forEach {
                // Null or unparseable amounts count as 0.0, so they add nothing to the total.
                dataTotal += it.money?.toDoubleOrNull() ?: 0.0
            }
            //饼状图所需数据
            val values = mutableListOf<PieEntry>()
            //组装数据
            for (i in groupPieByMoney) {
                // Example: an amount of 25 with a total of 80 gives 0.3125; an amount of 1 with a
                // total of 3 gives 0.33333334, which is stored as 0.3333.
                values.add(
                    PieEntry(
                        BigDecimalUtils.toBigDecimal(((i.money?.toFloatOrNull() ?: 0f) / dataTotal.toFloat()).toString())
                            .setScale(4, BigDecimal.ROUND_HALF_UP).toFloat(), i.templateTypeName ?: ""
                    ).apply {
                        setData(i.money)
                    }
                )
            }
            //饼状图下面列表数据
            val pieChartLegendBean = values.mapIndexed { index, pieEntry ->
                PieChartLegendAdapter.PieChartLegendData(
                    pieEntry.label, groupPieByMoney[index].money ?: "0",
                    percent = pieEntry.getValue(), type = groupPieByMoney[index].templateId ?: "",
                    isOther = groupPieByMoney[index].isOther == true,
                    icon = groupPieByMoney[index].icon ?: "", totalAmount = dataTotal.toString()
                )
            }
            // The fragment keeps this legend list, and the adapter below receives the same list.
            fragment.setPieChartLegend(pieChartLegendBean)
            (fragment.pieChartBinding?.rvList?.adapter as? PieChartLegendAdapter)?.setNewData(
                pieChartLegendBean
            )
            // The centre label shows the total rounded half-up to 2 places and passed through
            // formatThousands. For example, 1234.5 becomes "1234.50" before formatting.
            ChartUtil.setPieChartData(
                fragment.pieChartBinding?.pieChart, values, "总额",
                BigDecimalUtils.formatThousands(
                    BigDecimalUtils.toBigDecimal(dataTotal.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString()
                )
            )

        } else {
            ChartUtil.setPieChartData(fragment.pieChartBinding?.pieChart, emptyList(), "总额", "0.00")
            (fragment.pieChartBinding?.rvList?.adapter as? PieChartLegendAdapter)?.setNewData(
                emptyList()
            )
        }
    }
}
