/*
 * Turns a possibly null detail result into three summary rows (income, expenditure and net income)
 * and hands them to the fragment's situation adapter, after ending the refresh. A null result
 * still yields all three rows, with empty totals and null chain values, so the list never shrinks.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.RevenueDetailBean
import com.cydenix.invoice.ui.charts.adapter.SituationAdapter

/** 获取收支统计数据成功 */
class RevenueDetailUpdater(private val fragment: ChartNewFragment) :
    Function1<RevenueDetailBean?, Unit> {
    override fun invoke(it: RevenueDetailBean?) {
        fragment.binding.layoutRefresh.finishRefresh()
        //总收入
        val incomeTotal = it?.income ?: ""
        //总支出
        val expenditureTotal = it?.expenditure ?: ""
        //总净收入
        val netIncomeTotal = it?.netIncome ?: ""
        val dataList = mutableListOf<SituationAdapter.SituationBean>()
        dataList.add(
            SituationAdapter.SituationBean(
                "收入",
                incomeTotal,
                it?.incomeChain,
                "INCOME"
            )
        )
        dataList.add(
            SituationAdapter.SituationBean(
                "支出",
                expenditureTotal,
                it?.expenditureChain,
                "EXPENDITURE"
            )
        )
        // The net income row uses another SituationBean constructor, passing 0 and false where the
        // other rows pass a type string.
        dataList.add(
            SituationAdapter.SituationBean(
                "净收入",
                netIncomeTotal,
                it?.netIncomeChain,
                0,
                false
            )
        )
        // When situationAdapter is null, the built rows are not shown anywhere.
        fragment.situationAdapter?.setNewData(dataList)
    }
}
