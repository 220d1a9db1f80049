/*
 * Renders the contract type-ratio response as a pie chart with a legend. chartType1 picks the
 * income or pay type list, and any other value falls back to pay. The grouped items become pie
 * entries and legend rows, paired by position, and their summed amount becomes the center text.
 * The refresh indicator stops first, so it ends on every path.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.ContractChartBean
import com.cydenix.invoice.ui.charts.adapter.PieChartLegendAdapter
import java.math.RoundingMode

class ContractPieTypeHandler(
    private val fragment: ChartNewFragment
) : (ContractChartBean?) -> Unit {
    override fun invoke(it: ContractChartBean?) {
        fragment.binding.layoutRefresh.finishRefresh()
        val pieTypeList = mutableListOf<ContractChartBean.TypeItemBean>()
        val list = when (fragment.chartType1) {
            "Pay" -> it?.payTypeList
            "inCome" -> it?.incomeTypeList
            else -> it?.payTypeList
        } ?: emptyList()
        pieTypeList.addAll(list)
        // With nothing to show, the pie is cleared with a zero center value and the legend is
        // emptied, so types from an earlier load do not remain.
        if (pieTypeList.isEmpty()) {
            ChartUtil.setPieChartData(fragment.pieChartBinding?.pieChart, emptyList(), "总额", "0.00")
            (fragment.pieChartBinding?.rvList?.adapter as? PieChartLegendAdapter)?.setNewData(
                emptyList()
            )
            return
        }
        // Copies contractType into name on each response item before grouping.
        pieTypeList.forEach { typeItem ->
            typeItem.name = typeItem.contractType
        }
        val mergeList = ChartUtil.groupContractTypes(pieTypeList)

        val dataList = ChartUtil.toContractPieEntries(mergeList, fragment.chartType1 ?: "")
        val rvData: MutableList<PieChartLegendAdapter.PieChartLegendData?> = ArrayList()
        var sum = 0.0
        // Amounts that are null or not numeric add zero; for example, "1200.5" and "n/a" give
        // 1200.5.
        mergeList.forEach { chartData ->
            sum += ChartUtil.getAmount(chartData, fragment.chartType1 ?: "")?.toDoubleOrNull() ?: 0.0
        }
        var i = 0
        // i tracks the position in mergeList, so the entry at dataList[i] must belong to
        // mergeList[i].
        for (data in dataList) {
            rvData.add(
                PieChartLegendAdapter.PieChartLegendData(
                    data.label,
                    ChartUtil.getAmount(mergeList[i], fragment.chartType1 ?: "") ?: "0",
                    data.getValue(),
                    mergeList.get(i)?.contractType ?: "",
                    isOther = mergeList.get(i)?.isOther == true,
                    icon = mergeList.get(i)?.icon ?: "",
                    totalAmount = sum.toString()
                )
            )
            i++
        }
        (fragment.pieChartBinding?.rvList?.adapter as? PieChartLegendAdapter)?.setNewData(rvData)
        // The total is rounded half-up to two places before thousands formatting, so 1200.5
        // becomes "1200.50".
        ChartUtil.setPieChartData(
            fragment.pieChartBinding?.pieChart,
            dataList,
            "总额",
            com.cydenix.common.util.BigDecimalUtils.formatThousands(
                com.cydenix.common.util.BigDecimalUtils.toBigDecimal(
                    sum.toString()
                ).setScale(2, RoundingMode.HALF_UP).toPlainString()
            )
        )
    }
}
