/*
 * Success callback for the bill-count request: adds one to the fragment's position tally, which it
 * shares with BillMeTypeSuccess, then replaces the situation adapter's data with three cards built
 * from the total, processed and processing counts.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BillChartInfoBean
import com.cydenix.invoice.ui.charts.adapter.SituationAdapter

class BillMeInfoSuccess(private val fragment: ChartNewFragment) : (BillChartInfoBean?) -> Unit {
    override fun invoke(result: BillChartInfoBean?) {
        fragment.position = fragment.position + 1
        // Stop refreshing once all three chart requests have answered
        if (fragment.position >= 3) {
            fragment.binding.layoutRefresh.finishRefresh()
        }
        val list: MutableList<SituationAdapter.SituationBean> = ArrayList()
        // A null result still produces all three cards, each showing an empty string; the total
        // card alone is not clickable and carries no type.
        list.add(SituationAdapter.SituationBean("单据数", result?.total ?: "", null, "", canClick = false, isShowContrast = false))
        list.add(SituationAdapter.SituationBean("已处理", result?.processed ?: "", null, type = "PROCESSED", isShowContrast = false))
        list.add(SituationAdapter.SituationBean("处理中", result?.processing ?: "", null, type = "PROCESSING", isShowContrast = false))
        fragment.situationAdapter?.setNewData(list)
    }
}
