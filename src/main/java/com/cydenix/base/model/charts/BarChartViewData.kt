/*
 * Holds an x list and two float series with their titles, all nullable and null until set.
 */
package com.cydenix.base.model.charts

data class BarChartViewData(
        var xList: List<Float>? = null,
        var dataList1: List<Float>? = null,
        var dataList2: List<Float>? = null,
        var title1: String? = null,
        var title2: String? = null
)
