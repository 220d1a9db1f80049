/*
 * Success callback for the budget detail request: it stops the refresh indicator, then builds
 * three rows for the total, used and available amounts and their chain values, and replaces the
 * owner's situation adapter data with them.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BudgetBean
import com.cydenix.invoice.ui.charts.adapter.SituationAdapter

/**
 * 预算总额，已用金额，可用金额
 */
class ChartNewFragmentBudgetDetailSituation(private val owner: ChartNewFragment) :
    Function1<BudgetBean?, Unit> {
    override fun invoke(it: BudgetBean?) {
        owner.binding.layoutRefresh.finishRefresh()

        // A null bean still gives all three rows, with empty amount strings and null chain values.
        val listSituation = ArrayList<SituationAdapter.SituationBean>()
        listSituation.add(
            SituationAdapter.SituationBean(
                "\u9884\u7b97\u603b\u989d",
                it?.total ?: "",
                it?.totalChain,
                "",
                false
            )
        )
        listSituation.add(
            SituationAdapter.SituationBean(
                "\u5df2\u7528\u91d1\u989d",
                it?.used ?: "",
                it?.usedChain,
                "",
                false
            )
        )
        listSituation.add(
            SituationAdapter.SituationBean(
                "\u53ef\u7528\u91d1\u989d",
                it?.available ?: "",
                it?.availableChain,
                "",
                false
            )
        )
        // The rows appear only if the owner's situation adapter exists, since a null adapter skips
        // this call.
        owner.situationAdapter?.setNewData(listSituation)
    }
}
