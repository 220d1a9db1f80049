/*
 * Shows the server message for a failed contract pay-status request, then counts the failure
 * toward the fragment's shared position counter, ending the pull-to-refresh once it reaches two.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.server_api.MyResponseThrowable
import com.cydenix.common.util.ToastUtils

class ContractPayStatusErrorHandler(private val fragment: ChartNewFragment) :
    (MyResponseThrowable) -> Unit {
    override fun invoke(it: MyResponseThrowable) {
        ToastUtils.show(it.msg)
        fragment.position = fragment.position + 1
        if (fragment.position >= 2) {
            fragment.binding.layoutRefresh.finishRefresh()
        }
    }
}
