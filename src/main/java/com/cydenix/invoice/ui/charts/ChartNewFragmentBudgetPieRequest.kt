/*
 * Suspend function object that fetches the budget pie chart data: it copies the DTO's parameter
 * map into a new map and adds the owner's first chart type before calling the chart service.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.MangePieBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient

import java.util.HashMap

/**
 * 预算饼图数据
 */
class ChartNewFragmentBudgetPieRequest(
    private val dto: BaseChartDto,
    private val owner: ChartNewFragment
) {
    suspend operator fun invoke(): BaseResponse<List<MangePieBean>?>? {
        val map = HttpClient.toParamMap(dto)
        val params = HashMap<String, Any>()
        // A null map still sends a request, carrying only the type parameter.
        if (map != null) {
            params.putAll(map)
        }
        // A null chartType1 is sent as an empty string.
        params.put("enumType", owner.chartType1 ?: "")
        return HttpClient.getInstance().getChartService()
            .getBudgetTotalPieChart(params)
    }
}
