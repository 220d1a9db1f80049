/*
 * Holds income and pay figures for contracts, each as an amount, a count and two ratios.
 */
package com.cydenix.base.model.charts

/**
 * Amounts and ratios stay strings while counts are Int; every field defaults to null.
 */
data class ContractMeBean(
// 收入金额
    var incomeAmount: String? = null,

// 收入数量
    var incomeNum: Int? = null,

// 收入金额占比
    var incomeAmountRatio: String? = null,
    // 收入数量占比
    var incomeNumRatio: String? = null,

    // 支出金额
    var payAmount: String? = null,
    // 支出数量
    var payNum: Int? = null,

    // 支出金额占比
    var payAmountRatio: String? = null,
    // 支出数量占比
    var payNumRatio: String? = null,
)
