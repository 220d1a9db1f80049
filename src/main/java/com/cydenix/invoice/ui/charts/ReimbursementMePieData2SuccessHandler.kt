/*
 * Draws a successful bill-type response into the document pie chart and its legend list. The
 * refresh indicator is stopped first. When there are no bill types, both views are cleared.
 * Otherwise ChartUtil groups the items, their remitted amounts are summed, and pie entries are
 * built. Each entry is paired by index with its grouped item to make a legend row. The sum,
 * rounded to two places and formatted, is passed to the chart with the 总额 label.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseExpenseBean
import com.cydenix.common.util.BigDecimalUtils
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import java.math.BigDecimal

class ReimbursementMePieData2SuccessHandler(
    private val chartFragment: ChartNewFragment
) : Function1<BaseExpenseBean?, Unit> {

    override fun invoke(response: BaseExpenseBean?) {
        // Finishing before the empty check means the refresh also stops on the early-return path.
        chartFragment.binding.layoutRefresh.finishRefresh()
        // A null response and a null or empty billTypeList both land here, so the chart gets no
        // entries and a 0.00 total.
        if (response?.billTypeList.isNullOrEmpty()) {
            ChartUtil.setPieChartData(
                chartFragment.documentPieBinding?.pieChart,
                emptyList(),
                "总额",
                "0.00"
            )
            val adapter = chartFragment.documentPieBinding?.rvList?.adapter as? PieChartLegendAdapter
            adapter?.setNewData(emptyList())
            return
        }

        response?.let {
            val billTypeList = it.billTypeList
                ?.let { billItems -> ChartUtil.groupBillTypes(billItems) }
                .orEmpty()

            var grandAmount = 0.0
            for (item in billTypeList) {
                // Missing or unparseable amounts count as zero; for example "12.5", null and "abc"
                // sum to 12.5.
                val amount = item?.remitedAmount?.toDoubleOrNull() ?: 0.0
                grandAmount += amount
            }

            val pieEntries = ChartUtil.toBillPieEntries(billTypeList)
            // Reading billTypeList[index] assumes that toBillPieEntries yields at most one entry
            // per grouped item, in the same order.
            val legendItems = pieEntries.mapIndexed { index, entry ->
                PieChartLegendAdapter.PieChartLegendData(
                    entry.label,
                    billTypeList[index]?.remitedAmount ?: "0",
                    entry.getValue(),
                    billTypeList[index]?.billType ?: "",
                    billTypeList[index]?.icon ?: "",
                    false,
                    billTypeList[index]?.isOther == true,
                    grandAmount.toString(),
                    false
                )
            }

            (chartFragment.documentPieBinding?.rvList?.adapter as? PieChartLegendAdapter)?.setNewData(legendItems)

            // For example, a sum of 1234.567 rounds half-up to 1234.57 before formatThousands
            // formats its plain string.
            val totalDecimal = BigDecimalUtils.toBigDecimal(grandAmount.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
            val totalText = BigDecimalUtils.formatThousands(totalDecimal.toPlainString())
            ChartUtil.setPieChartData(
                chartFragment.documentPieBinding?.pieChart,
                pieEntries,
                "总额",
                totalText
            )
        }
    }
}
