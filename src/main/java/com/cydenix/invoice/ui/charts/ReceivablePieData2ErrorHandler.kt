package com.cydenix.invoice.ui.charts

import com.cydenix.base.server_api.MyResponseThrowable
import com.cydenix.common.util.ToastUtils

/**
 * 应收饼图数据(还款状态) - 错误回调
 */
class ReceivablePieData2ErrorHandler(private val fragment: ChartNewFragment) :
    (MyResponseThrowable) -> Unit {
    /**
     * Shows the server message, then calls finishRefresh() on the refresh layout so the refresh state ends
     * even when the request fails.
     */
    override fun invoke(it: MyResponseThrowable) {
        ToastUtils.show(it.msg)
        fragment.binding.layoutRefresh.finishRefresh()
    }
}
