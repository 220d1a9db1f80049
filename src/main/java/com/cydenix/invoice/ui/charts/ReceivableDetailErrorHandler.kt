/*
 * Shows the failure message as a toast and ends the fragment's refresh when a receivable-detail
 * request fails.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.server_api.MyResponseThrowable
import com.cydenix.common.util.ToastUtils

class ReceivableDetailErrorHandler(private val fragment: ChartNewFragment) : (MyResponseThrowable) -> Unit {
    override fun invoke(it: MyResponseThrowable) {
        ToastUtils.show(it.msg)
        // Without this, the refresh indicator would keep running after an error.
        fragment.binding.layoutRefresh.finishRefresh()
    }
}
