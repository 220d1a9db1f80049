/*
 * Draws a successful cost-type response into the fragment's pie chart and legend list. The refresh
 * is stopped, and then an empty or missing typeList clears both views with a 0.00 total. Otherwise
 * the items are grouped by ChartUtil and their money values are summed. The resulting pie entries
 * are paired by index with the grouped items to fill legend rows, with concernId as each row's
 * identifier. The rounded, thousands-formatted sum goes to the chart with the 总额 label.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseExpenseBean
import com.cydenix.common.util.BigDecimalUtils
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import java.math.BigDecimal

class ReimbursementMePieDataSuccessHandler(
    private val chartFragment: ChartNewFragment
) : Function1<BaseExpenseBean?, Unit> {

    override fun invoke(response: BaseExpenseBean?) {
        // This runs before the empty check so that the early return still stops the refresh.
        chartFragment.binding.layoutRefresh.finishRefresh()
        if (response?.typeList.isNullOrEmpty()) {
            ChartUtil.setPieChartData(
                chartFragment.pieChartBinding?.pieChart,
                emptyList(),
                "总额",
                "0.00"
            )
            val adapter = chartFragment.pieChartBinding?.rvList?.adapter as? PieChartLegendAdapter
            adapter?.setNewData(emptyList())
            return
        }

        response?.let {
            val typeList = it.typeList
                ?.let { typeItems -> ChartUtil.groupTypeItems(typeItems) }
                .orEmpty()

            var grandAmount = 0.0
            for (item in typeList) {
                // A null or non-numeric money string adds zero; for example "3", null and "x"
                // total 3.0.
                val amount = item?.money?.toDoubleOrNull() ?: 0.0
                grandAmount += amount
            }

            val pieEntries = ChartUtil.toTypePieEntries(typeList)
            // typeList[index] assumes that toTypePieEntries keeps the grouped order and produces
            // no more entries than there are items.
            val legendItems = pieEntries.mapIndexed { index, entry ->
                PieChartLegendAdapter.PieChartLegendData(
                    entry.label,
                    typeList[index]?.money ?: "0",
                    entry.getValue(),
                    typeList[index]?.concernId ?: "",
                    typeList[index]?.icon ?: "",
                    false,
                    typeList[index]?.isOther == true,
                    grandAmount.toString(),
                    false
                )
            }

            (chartFragment.pieChartBinding?.rvList?.adapter as? PieChartLegendAdapter)?.setNewData(legendItems)

            // The double is rounded half-up to two places through its string form, so 99.995
            // becomes 100.00 before it is formatted.
            val totalDecimal = BigDecimalUtils.toBigDecimal(grandAmount.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
            val totalText = BigDecimalUtils.formatThousands(totalDecimal.toPlainString())
            ChartUtil.setPieChartData(
                chartFragment.pieChartBinding?.pieChart,
                pieEntries,
                "总额",
                totalText
            )
        }
    }
}
