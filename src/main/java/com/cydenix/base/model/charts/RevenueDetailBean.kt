package com.cydenix.base.model.charts

/**
 * 收支详情
 */
data class RevenueDetailBean(
    // 收入（环比）
    var income: String? = null,
    // 支出（环比）
    var expenditure: String? = null,
    // 净收入（环比）
    var netIncome: String? = null,
    // 收入环比图标
    var incomeChain: String? = null,
    // 支出环比图标
    var expenditureChain: String? = null,
    // 净收入环比图标
    var netIncomeChain: String? = null
)
