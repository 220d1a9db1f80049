/*
 * Mutable data holder for contract chart money figures, split into three return states and three
 * original pay states, each an amount string paired with an icon string; every field defaults to
 * null.
 */
package com.cydenix.base.model.charts

data class ContractChartMoneyInfoBean(
    var duringReturnAmount: String? = null,
    var finishReturnAmount: String? = null,
    var noReturnAmount: String? = null,

    var duringReturnIcon: String? = null,
    var finishReturnIcon: String? = null,
    var noReturnIcon: String? = null,

    var originalFinishPayAmount: String? = null,
    var originalDuringPayAmount: String? = null,
    var originalNoPayAmount: String? = null,
    var originalFinishPayIcon: String? = null,
    var originalDuringPayIcon: String? = null,
    var originalNoPayIcon: String? = null,
)
