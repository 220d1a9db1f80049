/*
 * Error callback for the budget pie request: it shows the error's message as a toast and stops the
 * owner fragment's pull-to-refresh.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.server_api.MyResponseThrowable
import com.cydenix.common.util.ToastUtils

/**
 * 预算饼图数据
 */
class ChartNewFragmentBudgetPieError(private val owner: ChartNewFragment) :
    Function1<MyResponseThrowable, Unit> {
    override fun invoke(it: MyResponseThrowable) {
        ToastUtils.show(it.msg)
        owner.binding.layoutRefresh.finishRefresh()
    }
}
