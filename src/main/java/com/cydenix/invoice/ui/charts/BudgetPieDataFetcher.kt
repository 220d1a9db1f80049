/*
 * Suspends while it fetches budget excess pie data, creating a ChartApiService from HttpClient on
 * each call and sending the dto flattened with HttpClient.toMap. It returns the raw nullable
 * response for the caller to unwrap and route.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.MangePieBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient
import com.cydenix.base.server_api.chart.ChartApiService

/**
 * 预算饼图数据加载器
 * 负责调用 API 获取预算饼图数据
 */
class BudgetPieDataFetcher(private val dto: BaseChartDto) {
    suspend operator fun invoke(): BaseResponse<List<MangePieBean>?>? {
        val apiService: ChartApiService = HttpClient.instance.createService()
        return apiService.getBudgetExcessivePieChart(HttpClient.toMap(dto))
    }
}
