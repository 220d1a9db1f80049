/*
 * Success callback for the personal bill-type request that turns the breakdown into pie entries
 * and legend rows. It groups the list through ChartUtil, sums the bill counts, and converts each
 * count into a four-decimal share of that sum. It then gives the rows to the fragment and the
 * legend adapter, and the entries to the pie chart.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.MangePieBean
import com.cydenix.common.util.BigDecimalUtils
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import com.github.mikephil.charting.data.PieEntry
import java.math.BigDecimal

class BillMeTypeSuccess(private val fragment: ChartNewFragment) : (List<MangePieBean>?) -> Unit {
    override fun invoke(result: List<MangePieBean>?) {
        fragment.position = fragment.position + 1
        // Stop refreshing once all three chart requests have answered
        if (fragment.position >= 3) {
            fragment.binding.layoutRefresh.finishRefresh()
        }
        // Null or empty data clears the chart and the legend and passes "0" as the total, so the
        // code returns before it can divide by anything.
        if (result.isNullOrEmpty()) {
            ChartUtil.setPieChartData(fragment.pieChartBinding?.pieChart, emptyList(), "", "0")
            (fragment.pieChartBinding?.rvList?.adapter as? PieChartLegendAdapter)?.setNewData(emptyList())
            return
        }

        val groupedList = ChartUtil.groupPieByBillNum(result)

        // A null or non-numeric billNum counts as 0 in the sum.
        var allBillNum = 0.0
        for (item in groupedList) {
            allBillNum += item.billNum?.toDoubleOrNull() ?: 0.0
        }

        val entries = mutableListOf<PieEntry>()
        for (item in groupedList) {
            // Share = billNum / sum, rounded half-up to four places; for example, 1 of 3 gives
            // 0.33333334, which rounds to 0.3333.
            val entry = PieEntry(
                BigDecimalUtils.toBigDecimal(((item.billNum?.toFloatOrNull() ?: 0.0f) / allBillNum.toFloat()).toString()).setScale(4, BigDecimal.ROUND_HALF_UP).toFloat(),
                item.templateTypeName ?: ""
            )
            // The raw billNum string rides along as the entry's data, next to its percentage
            // value.
            entry.setData(item.billNum)
            entries.add(entry)
        }

        val amountEntries = mutableListOf<PieChartLegendAdapter.PieChartLegendData>()

        // Walks entries and groupedList together by index, so both lists must keep the same order and
        // length.
        var index = 0
        for (item in entries) {
            amountEntries.add(
                PieChartLegendAdapter.PieChartLegendData(
                    item.label,
                    groupedList[index].billNum ?: "0",
                    item.getValue(),
                    groupedList[index].templateId ?: "",
                    groupedList[index].icon ?: "",
                    isOther = groupedList[index].isOther == true,
                    totalAmount = allBillNum.toString(),
                    isNum = true
                )
            )
            index++
        }

        // Each row carries the raw count, the rounded share, templateId, icon, the other flag and
        // the summed total.
        fragment.setPieChartLegend(amountEntries)

        (fragment.pieChartBinding?.rvList?.adapter as? PieChartLegendAdapter)?.setNewData(amountEntries)
        // The total passed to the chart is truncated to an integer, so 7.0 becomes "7".
        ChartUtil.setPieChartData(fragment.pieChartBinding?.pieChart, entries, "", allBillNum.toInt().toString())
    }
}
