package com.cydenix.base.model.charts

/**
 * 应收账款月报详情
 */
data class ReceivableDetailBean(
    // 付款（环比）
    var payment: String? = null,
    // 付款环比图标
    var paymentChain: String? = null,
    // 收款（环比）
    var receipt: String? = null,
    // 收款环比图标
    var receiptChain: String? = null
)
