/*
 * Turns a receivable-detail result into two situation rows, receivable first and then payable, and
 * gives them to the fragment's adapter.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.ReceivableDetailBean
import com.cydenix.invoice.ui.charts.adapter.SituationAdapter.SituationBean

class ReceivableDetailSuccessHandler(private val fragment: ChartNewFragment) : (ReceivableDetailBean?) -> Unit {
    override fun invoke(it: ReceivableDetailBean?) {
        // The refresh ends before the rows are built, so it ends even if a later step fails.
        fragment.binding.layoutRefresh.finishRefresh()
        val list = arrayListOf<SituationBean>()
        // A null bean still produces both rows, because the fields are read through safe calls.
        list.add(SituationBean("应收", it?.receipt.toNotNullString(), it?.receiptChain, "RECEIVABLE"))
        list.add(
            SituationBean(
                "应付", it?.payment.toNotNullString(), it?.paymentChain, "PAYABLE",
                hint = "此处数据统计的财务未确认的收款"
            )
        )
        // Nothing is shown if the adapter is null.
        fragment.situationAdapter?.setNewData(list)

    }
}
