/*
 * Creates a ChartApiService from the shared HttpClient and sends the chart filter, as a map from
 * HttpClient.toMap, to the receivable and payable trend endpoint, returning its nullable response.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.MangeTrendBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient
import com.cydenix.base.server_api.chart.ChartApiService

/**
 * 应收趋势数据 - 请求
 */
suspend fun fetchReceivableTrendData(dto: BaseChartDto): BaseResponse<MangeTrendBean?>? {
    val chartApiService: ChartApiService = HttpClient.instance.createService()
    return chartApiService.getReceivableAndPayableTrend(HttpClient.toMap(dto))
}
