/*
 * Handles a failed chart request by showing the error's message in a toast and then ending the
 * fragment's pull-to-refresh, so the indicator does not stay active.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.server_api.MyResponseThrowable
import com.cydenix.common.util.ToastUtils

class ReimbursementMePieData2ErrorHandler(
    private val chartFragment: ChartNewFragment
) : Function1<MyResponseThrowable, Unit> {

    override fun invoke(e: MyResponseThrowable) {
        ToastUtils.show(e.msg)
        chartFragment.binding.layoutRefresh.finishRefresh()
    }
}
