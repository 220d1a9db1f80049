/*
 * Draws the pie and legend of a bill-count breakdown from a list of MangePieBean into
 * ChartNewFragment. It bumps the owner's shared load counter, then either clears the chart or
 * groups the beans with ChartUtil.groupPieByBillNum. Each group becomes a PieEntry holding its
 * share of the total count, each entry gets one legend row, and the rows go to the owner and the
 * legend adapter before the pie is drawn.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.MangePieBean
import com.cydenix.common.util.BigDecimalUtils
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import com.github.mikephil.charting.data.PieEntry
import java.math.BigDecimal

/**
 * 我的报销
 */
class BillMeRiskSuccess(private val owner: ChartNewFragment) : Function1<List<MangePieBean>?, Unit> {
    /**
     * Each of the three chart responses bumps the shared owner.position counter, so the refresh
     * spinner stops only once the third one arrives, whatever their order.
     */
    override fun invoke(it: List<MangePieBean>?) {
        owner.position = owner.position + 1
        // 计数达到3次及以上时结束刷新
        if (owner.position >= 3) {
            owner.binding.layoutRefresh.finishRefresh()
        }

        // A null or empty list clears both the pie and its legend, so figures from an earlier load
        // are not left on screen.
        if (it.isNullOrEmpty()) {
            // The pie gets no slices and a centre value of "0".
            ChartUtil.setPieChartData(
                owner.documentPieBinding?.pieChart,
                emptyList(),
                "",
                "0"
            )
            val adapter: PieChartLegendAdapter? =
                owner.documentPieBinding?.rvList?.adapter as? PieChartLegendAdapter
            adapter?.setNewData(emptyList())
        } else {

            // Grouping by bill count happens before the total is summed, so the total and every
            // slice share the same grouped list.
            val result = ChartUtil.groupPieByBillNum(it)
            // Counts that are missing or do not parse as numbers count as 0 in the total.
            val totalMoney = result.sumOf { it.billNum?.toDoubleOrNull() ?: 0.0 }

            val dataSet = ArrayList<PieEntry>()
            // Each share is rounded half-up to 4 decimals. For example, 1 of 3 bills gives
            // 0.33333334, stored as 0.3333.
            result.forEach { dtoData ->
                val proportion =
                    BigDecimalUtils.toBigDecimal(((dtoData.billNum?.toFloatOrNull() ?: 0F) / totalMoney.toFloat()).toString())
                        .setScale(4, BigDecimal.ROUND_HALF_UP).toFloat()
                // Each entry's value is the share, its label is the type name or an empty string,
                // and its data is the raw billNum string.
                dataSet.add(PieEntry(proportion, dtoData.overStandardTypeName ?: "").apply {
                    this.setData(dtoData.billNum)
                })
            }

            // The legend is built by walking dataSet, so row i pairs entry i with result[i]. Both
            // lists must keep the same length and order.
            val legendDataList = ArrayList<PieChartLegendAdapter.PieChartLegendData>().apply {
                // Legend rows carry totalMoney.toString(), e.g. "7.0", while the pie centre later
                // shows totalMoney.toInt(), "7".
                var index = 0
                dataSet.forEach { entry ->
                    add(
                        PieChartLegendAdapter.PieChartLegendData(
                            entry.label,
                            result[index].billNum ?: "0",
                            entry.getValue(),
                            result[index].overStandardType ?: "",
                            result[index].icon
                                ?: "", false,
                            result[index]?.isOther == true,
                            totalMoney.toString(), true
                        )
                    )
                    // This index is the only link between a pie entry and its source bean.
                    index++
                }
            }
            // The owner keeps this list so it can be reached after this callback returns.
            owner.setPieChartLegend(legendDataList)

            // The adapter is looked up by a cast; if the list has no PieChartLegendAdapter, the
            // legend is not updated but the pie is still drawn.
            val adapter: PieChartLegendAdapter? =
                owner.documentPieBinding?.rvList?.adapter as? PieChartLegendAdapter
            adapter?.setNewData(legendDataList)

            //显示图表
            ChartUtil.setPieChartData(
                owner.documentPieBinding?.pieChart,
                dataSet,
                "",
                totalMoney.toInt().toString()
            )
        }
    }
}
