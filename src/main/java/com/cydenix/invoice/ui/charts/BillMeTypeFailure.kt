/*
 * Failure callback for the personal bill-type request: shows the error message as a toast and
 * stops the fragment's refresh layout.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.server_api.MyResponseThrowable
import com.cydenix.common.util.ToastUtils

class BillMeTypeFailure(private val fragment: ChartNewFragment) : (MyResponseThrowable) -> Unit {
    override fun invoke(msg: MyResponseThrowable) {
        ToastUtils.show(msg.msg)
        fragment.binding.layoutRefresh.finishRefresh()
    }
}
