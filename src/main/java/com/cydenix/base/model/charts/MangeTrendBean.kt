/*
 * Holds per-month money series for a trend chart, one nullable list per category; each
 * MonthColumnBean pairs a month label with an amount, both kept as strings.
 */
package com.cydenix.base.model.charts

data class MangeTrendBean(
    var incomeList: List<MonthColumnBean>? = null,
    var expenditureList: List<MonthColumnBean>? = null,
    var receivableList: List<MonthColumnBean>? = null,
    var payableList: List<MonthColumnBean>? = null,
    var totalList: List<MonthColumnBean>? = null,
    var usedList: List<MonthColumnBean>? = null
) {
    data class MonthColumnBean(
        var month: String? = null,
        var money: String? = null
    )

}
