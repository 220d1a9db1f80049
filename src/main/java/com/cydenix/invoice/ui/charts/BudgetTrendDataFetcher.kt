/*
 * Suspends while it fetches budget trend data, creating a ChartApiService from HttpClient on each
 * call and sending the dto converted by HttpClient.toMap. It returns the nullable response as is,
 * for the caller to unwrap.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.MangeTrendBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient
import com.cydenix.base.server_api.chart.ChartApiService

/**
 * 预算趋势图数据加载器
 * 负责调用 API 获取预算趋势数据
 */
class BudgetTrendDataFetcher(private val dto: BaseChartDto) {
    suspend operator fun invoke(): BaseResponse<MangeTrendBean?>? {
        val apiService: ChartApiService = HttpClient.instance.createService()
        return apiService.getBudgetTrend(HttpClient.toMap(dto))
    }
}
