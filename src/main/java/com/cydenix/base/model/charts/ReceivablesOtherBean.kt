package com.cydenix.base.model.charts

/**
 * 应收账递图标数据
 */
data class ReceivablesOtherBean(
    // 待还款（环比）
    var outstandingAmount: String? = null,
    // 待还款环比图标
    var outstandingIcon: String? = null,
    // 已还款（环比）
    var repaidAmount: String? = null,
    // 已还款环比图标
    var repaymentIcon: String? = null,
    // 待收款（环比）
    var repaymentAmount: String? = null,
    // 待收款环比图标
    var repaidIcon: String? = null
)
