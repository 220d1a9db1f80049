/*
 * Fetches the revenue and expenditure detail for the chart by converting the DTO to a parameter
 * map and calling getRevenueExpenditureDetail as a suspend call.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.RevenueDetailBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient

class RevenueDetailDataRequest(private val dto: BaseChartDto) {
    suspend operator fun invoke(): BaseResponse<RevenueDetailBean?>? {
        return HttpClient.getInstance().chartApi().getRevenueExpenditureDetail(
            HttpClient.toParamMap(dto)
        )
    }
}
