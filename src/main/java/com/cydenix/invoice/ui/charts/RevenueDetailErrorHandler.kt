/*
 * On a failed detail request, shows the error message as a toast and ends the fragment's refresh
 * so the spinner stops.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.server_api.MyResponseThrowable
import com.cydenix.common.util.ToastUtils

/** 获取收支统计详情失败 */
class RevenueDetailErrorHandler(private val fragment: ChartNewFragment) :
    Function1<MyResponseThrowable, Unit> {
    override fun invoke(it: MyResponseThrowable) {
        ToastUtils.show(it.msg)
        fragment.binding.layoutRefresh.finishRefresh()
    }
}
