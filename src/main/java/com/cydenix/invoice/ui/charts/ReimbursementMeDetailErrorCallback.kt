/*
 * Reports a failed chart request by toasting the error's message and then stopping the fragment's
 * pull-to-refresh spinner.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.server_api.MyResponseThrowable
import com.cydenix.common.util.ToastUtils

class ReimbursementMeDetailErrorCallback(private val fragment: ChartNewFragment) : (MyResponseThrowable) -> Unit {
    override fun invoke(it: MyResponseThrowable) {
        ToastUtils.show(it.msg)
        fragment.binding.layoutRefresh.finishRefresh()
    }
}
