/*
 * Turns a contract ring-ratio response into two summary rows, income and expense, for the
 * fragment's situation contract adapter, after counting the response toward the shared refresh
 * counter.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.ContractMeBean
import com.cydenix.invoice.ui.charts.adapter.SituationContractAdapter

class ContractRingRatioResultHandler(private val fragment: ChartNewFragment) :
    (ContractMeBean?) -> Unit {
    override fun invoke(bean: ContractMeBean?) {
        // The counter is also advanced by both contract error handlers, so the refresh stops once
        // any two of those callbacks have run, whether they succeeded or failed.
        fragment.position = fragment.position + 1
        if (fragment.position >= 2) {
            fragment.binding.layoutRefresh.finishRefresh()
        }
        // A null bean still advances the counter but leaves the adapter's current rows in place.
        if (bean != null) {
            val situationList = arrayListOf<SituationContractAdapter.SituationContractBean>()
            // Missing amounts become empty strings, counts go through toStringOrNull, and ratios
            // are passed on unchanged, nulls included.
            situationList.add(
                SituationContractAdapter.SituationContractBean(
                    "收入合同",
                    bean.incomeAmount ?: "",
                    bean.incomeAmountRatio,
                    fragment.toStringOrNull(bean.incomeNum),
                    bean.incomeNumRatio,
                    "inCome"
                )
            )
            situationList.add(
                SituationContractAdapter.SituationContractBean(
                    "支出合同",
                    bean.payAmount ?: "",
                    bean.payAmountRatio,
                    fragment.toStringOrNull(bean.payNum),
                    bean.payNumRatio,
                    "Pay"
                )
            )
            fragment.situationContractAdapter?.setNewData(situationList)
        }
    }

}
