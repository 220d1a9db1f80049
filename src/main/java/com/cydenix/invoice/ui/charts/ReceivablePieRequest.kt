/*
 * Requests receivable and payable pie-chart data, sending the DTO's fields plus the fragment's
 * current chart type as parameters.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.MangePieBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient

suspend fun requestReceivablePie(
    param: BaseChartDto,
    fragment: ChartNewFragment,
): BaseResponse<List<MangePieBean>?>? {
    val params = HashMap<String, Any?>()
    // If the map is null, only enumType is sent.
    HttpClient.toMap(param)?.forEach { (key, value) -> params[key] = value }
    // An unset chart type is sent as an empty string instead of being left out.
    params["enumType"] = fragment.chartType1 ?: ""
    return HttpClient.instance.getService()
        .getReceivableAndPayablePieChart(params)
}
