package com.cydenix.invoice.ui.charts

import com.cydenix.base.server_api.MyResponseThrowable
import com.cydenix.common.util.ToastUtils

/**
 * 应收饼图数据 - 错误回调
 */
class ReceivablePieDataErrorHandler(private val fragment: ChartNewFragment) :
    (MyResponseThrowable) -> Unit {
    /**
     * Shows the server message, then calls finishRefresh() on the refresh layout so a failed load does not
     * leave the pull-to-refresh state stuck.
     */
    override fun invoke(it: MyResponseThrowable) {
        ToastUtils.show(it.msg)
        fragment.binding.layoutRefresh.finishRefresh()
    }
}
