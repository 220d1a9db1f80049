package com.cydenix.invoice.ui.charts

import com.cydenix.base.server_api.MyResponseThrowable
import com.cydenix.common.util.ToastUtils

/**
 * 应收趋势数据 - 错误回调
 */
class ReceivableTrendDataErrorHandler(private val fragment: ChartNewFragment) :
    (MyResponseThrowable) -> Unit {
    /**
     * Shows the server message and calls finishRefresh() on the refresh layout so the refresh indicator stops
     * after an error.
     */
    override fun invoke(it: MyResponseThrowable) {
        ToastUtils.show(it.msg)
        fragment.binding.layoutRefresh.finishRefresh()
    }
}
