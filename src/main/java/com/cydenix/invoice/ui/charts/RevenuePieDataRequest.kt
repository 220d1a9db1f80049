/*
 * Copies the chart DTO's fields into a mutable map, adds enumType from the fragment's chartType1
 * (or an empty string) and posts it to the pie-chart endpoint. A null map sends only enumType.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.MangePieBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient

/**
 * 收支统计-饼图数据请求
 */
suspend fun requestRevenuePieData(
    dto: BaseChartDto,
    fragment: ChartNewFragment
): BaseResponse<List<MangePieBean>?>? {
    val map = HttpClient.toMap(dto)
    val mutableMap = hashMapOf<String, Any?>()
    map?.forEach { (key, value) ->
        mutableMap[key] = value
    }
    mutableMap["enumType"] = fragment.chartType1 ?: ""
    return HttpClient.getInstance().getChartService()
        .getRevenueExpenditurePieChart(mutableMap)
}
