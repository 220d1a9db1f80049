/*
 * Used as a request failure callback: shows the error's message as a toast, then stops the
 * fragment's pull-to-refresh animation.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.server_api.MyResponseThrowable
import com.cydenix.common.util.ToastUtils

class BorrowErrorHandler(
    private val fragment: ChartNewFragment
) : (MyResponseThrowable) -> Unit {
    override fun invoke(it: MyResponseThrowable) {
        ToastUtils.show(it.msg)
        fragment.binding.layoutRefresh.finishRefresh()
    }
}
