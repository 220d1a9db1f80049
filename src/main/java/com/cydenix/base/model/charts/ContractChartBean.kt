/*
 * Holds contract chart data as two per-month lists and two per-type lists; every field is nullable
 * and mutable, so an instance can start empty and be filled field by field.
 */
package com.cydenix.base.model.charts

data class ContractChartBean(
    var incomeAmountMonthReport: MutableList<MonthItemBean>? = null,
    var payAmountMonthReport: MutableList<MonthItemBean>? = null,
    var incomeTypeList: MutableList<TypeItemBean>? = null,
    var payTypeList: MutableList<TypeItemBean>? = null,
) {

    /**
     * One entry per month: amounts are held as strings, while counts are integers.
     */
    data class MonthItemBean(
        var month: Int? = null,
        var payAmount: String? = null,
        var payNum: Int? = null,
        var incomeAmount: String? = null,
        var incomeNum: Int? = null,
    )

    /**
     * Every field defaults to null except isOther, which defaults to false.
     */
    data class TypeItemBean(
        var incomeAmount: String? = null,
        var payAmount: String? = null,
        var contractType: String? = null,
        var contractIcon: String? = null,
        var click: Boolean? = null,
        var name: String? = null,
        var icon: String? = null,
        var isOther: Boolean? = false,
    )
}
