/*
 * Turns the repayment-status split of receivables into pie slices and legend rows for the
 * fragment's document pie chart. It ends the refresh, sums the three amounts and turns each into a
 * four-decimal share of that total. It then builds one PieEntry and one legend row per status, in
 * the order repaid, in repayment, outstanding. When data is non-null the legend always gets the
 * three rows, but the chart gets them only when the total is positive.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.ReceivablesOtherBean
import com.cydenix.common.util.BigDecimalUtils
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import com.github.mikephil.charting.data.PieEntry
import java.math.BigDecimal

/**
 * 应收饼图数据(还款状态) - 成功回调
 */
class ReceivablePieData2ResultHandler(private val fragment: ChartNewFragment) :
    (ReceivablesOtherBean?) -> Unit {
    override fun invoke(data: ReceivablesOtherBean?) {
        fragment.binding.layoutRefresh.finishRefresh()

        // A null payload leaves the chart and legend unchanged; only the refresh indicator is
        // stopped.
        data?.let {
            val outstanding = (it.outstandingAmount?.toDoubleOrNull() ?: 0.0)
            val repaid = (it.repaidAmount?.toDoubleOrNull() ?: 0.0)
            var totalValue = outstanding + repaid
            // Missing or unparsable amount strings count as 0, so for 300, 500 and 200 the total
            // is 1000.
            totalValue += (it.repaymentAmount?.toDoubleOrNull() ?: 0.0)

            val outstandingAmount = it.outstandingAmount?.toFloatOrNull() ?: 0f
            // Each share is the amount divided by the total in Float, then rounded half-up to four
            // decimals: 300 of 1000 gives 0.3 and 1 of 3 gives 0.3333.
            var bd = BigDecimalUtils.toBigDecimal(((outstandingAmount.div(totalValue.toFloat())).toString()))
            val bdObj = bd.setScale(4, BigDecimal.ROUND_HALF_UP).toFloat()

            val repaidAmount = it.repaidAmount?.toFloatOrNull() ?: 0f
            bd = BigDecimalUtils.toBigDecimal(((repaidAmount.div(totalValue.toFloat())).toString()))
            val repaidValue = bd.setScale(4, BigDecimal.ROUND_HALF_UP).toFloat()

            val repaymentAmount = it.repaymentAmount?.toFloatOrNull() ?: 0f
            bd = BigDecimalUtils.toBigDecimal(((repaymentAmount.div(totalValue.toFloat())).toString()))
            val repaymentValue = bd.setScale(4, BigDecimal.ROUND_HALF_UP).toFloat()

            val valueList = mutableListOf<PieEntry>()

            val legendDataList = mutableListOf<PieChartLegendAdapter.PieChartLegendData>()
            // 已还款
            var entry = PieEntry(repaidValue, "已还款")
            entry.setData(it.repaidAmount)
            valueList.add(entry)
            // 图例
            legendDataList.add(
                PieChartLegendAdapter.PieChartLegendData(
                    name = "已还款",
                    money = it.repaidAmount ?: "0",
                    percent = repaidValue,
                    type = "REPAID"
                )
            )
            // 还款中
            entry = PieEntry(repaymentValue, "还款中")
            entry.setData(it.repaymentAmount)
            valueList.add(entry)
            // 图例
            legendDataList.add(
                PieChartLegendAdapter.PieChartLegendData(
                    name = "还款中",
                    money = it.repaymentAmount ?: "0",
                    percent = repaymentValue,
                    type = "REPAYMENT"
                )
            )
            // 待还款
            entry = PieEntry(bdObj, "待还款")
            entry.setData(it.outstandingAmount)
            valueList.add(entry)
            // 图例
            legendDataList.add(
                PieChartLegendAdapter.PieChartLegendData(
                    name = "待还款",
                    money = it.outstandingAmount ?: "0",
                    percent = bdObj,
                    type = "OUTSTANDING"
                )
            )

            (fragment.documentPieBinding?.rvList?.adapter as? PieChartLegendAdapter)?.setNewData(legendDataList)

            // With a zero or negative total the legend rows set above stay, but the chart gets no
            // entries and its centre shows 0.00.
            if (totalValue <= 0.0) {
                ChartUtil.setPieChartData(fragment.documentPieBinding?.pieChart, emptyList(), "总额", "0.00")
            } else {
                // The centre label is the total rounded half-up to two decimals and passed through
                // formatThousands.
                ChartUtil.setPieChartData(fragment.documentPieBinding?.pieChart, valueList, "总额", BigDecimalUtils.formatThousands(BigDecimalUtils.toBigDecimal(totalValue.toString()).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString()))
            }
        }
    }
}
