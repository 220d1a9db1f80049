/*
 * Shows the server message for a failed contract ring-ratio request and adds one to the fragment's
 * shared position counter, ending the refresh at two.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.server_api.MyResponseThrowable
import com.cydenix.common.util.ToastUtils

class ContractRingRatioErrorHandler(private val fragment: ChartNewFragment) :
    (MyResponseThrowable) -> Unit {
    override fun invoke(it: MyResponseThrowable) {
        ToastUtils.show(it.msg)
        fragment.position = fragment.position + 1
        if (fragment.position >= 2) {
            fragment.binding.layoutRefresh.finishRefresh()
        }
    }
}
