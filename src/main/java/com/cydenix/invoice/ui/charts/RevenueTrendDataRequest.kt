package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.MangeTrendBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient

/**
 * 收支统计-趋势图数据请求
 */
suspend fun requestRevenueTrendData(dto: BaseChartDto): BaseResponse<MangeTrendBean?>? =
    HttpClient.getInstance().getChartService()
        .getRevenueExpenditureTrend(HttpClient.toMap(dto))
