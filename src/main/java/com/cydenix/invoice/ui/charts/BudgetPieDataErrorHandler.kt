/*
 * Handles a failed request by showing the error's msg as a toast, then calling finishRefresh so
 * the fragment's refresh layout stops refreshing.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.server_api.MyResponseThrowable
import com.cydenix.common.util.ToastUtils

/**
 * 预算饼图数据错误处理器
 */
class BudgetPieDataErrorHandler(
    private val fragment: ChartNewFragment
) : (MyResponseThrowable) -> Unit {

    override fun invoke(it: MyResponseThrowable) {
        ToastUtils.show(it.msg)
        fragment.binding.layoutRefresh.finishRefresh()
    }
}
