/*
 * Suspends while it fetches contract month data, creating a ChartApiService from HttpClient on
 * each call and sending the dto converted by HttpClient.toMap. It returns the nullable response
 * unchanged for the caller to handle.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.ContractChartBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient
import com.cydenix.base.server_api.chart.ChartApiService

/**
 * 我的合同图表数据组合加载器
 * 负责调用 API 获取合同数据
 */
class MyContractCombinedDataFetcher(private val dto: BaseChartDto) {
    suspend operator fun invoke(): BaseResponse<ContractChartBean?>? {
        val apiService: ChartApiService = HttpClient.instance.createService()
        return apiService.getContractMonthInfo(HttpClient.toMap(dto))
    }
}
