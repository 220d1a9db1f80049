/*
 * Error callback for the budget detail request: it shows the error's message as a toast, then
 * stops the owner fragment's pull-to-refresh.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.server_api.MyResponseThrowable
import com.cydenix.common.util.ToastUtils

/**
 * 预算总额，已用金额，可用金额
 */
class ChartNewFragmentBudgetDetailError(private val owner: ChartNewFragment) :
    Function1<MyResponseThrowable, Unit> {
    override fun invoke(it: MyResponseThrowable) {
        ToastUtils.show(it.msg)
        owner.binding.layoutRefresh.finishRefresh()
    }
}
