/*
 * Success callback for combined contract data: stops the refresh, caches the bean on the fragment,
 * and redraws the monthly series selected by chartType2.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.ContractChartBean

class ContractCombinedDataHandler(
    private val fragment: ChartNewFragment
) : (ContractChartBean?) -> Unit {
    override fun invoke(it: ContractChartBean?) {
        fragment.binding.layoutRefresh.finishRefresh()
        // A null bean leaves the cached data and the chart unchanged.
        if (it != null) {
            fragment.contractChartData = it
            when (fragment.chartType2) {
                "inCome" -> fragment.setChartData(it.incomeAmountMonthReport)
                "Pay" -> fragment.setChartData(it.payAmountMonthReport)
            }
        }
    }
}
