/*
 * Creates a ChartApiService from the shared HttpClient and sends the chart filter, as a map from
 * HttpClient.toMap, to the other-receivables pie endpoint, returning its nullable response.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.ReceivablesOtherBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient
import com.cydenix.base.server_api.chart.ChartApiService

/**
 * 应收饼图数据(还款状态) - 请求
 */
suspend fun fetchReceivablePieData2(dto: BaseChartDto): BaseResponse<ReceivablesOtherBean?>? {
    val chartApiService: ChartApiService = HttpClient.instance.createService()
    return chartApiService.getOtherReceivablesPieChart(HttpClient.toMap(dto))
}
