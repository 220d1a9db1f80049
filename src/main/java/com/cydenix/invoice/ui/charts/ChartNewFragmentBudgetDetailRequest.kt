/*
 * Suspend function object that turns the chart DTO into a parameter map and fetches the budget
 * detail from the chart service, returning the response, which may be null.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.BudgetBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient

/**
 * 预算总额，已用金额，可用金额
 */
class ChartNewFragmentBudgetDetailRequest(private val dto: BaseChartDto) {
    suspend operator fun invoke(): BaseResponse<BudgetBean?>? {
        return HttpClient.getInstance().getChartService()
            .getBudgetDetail(HttpClient.toParamMap(dto))
    }
}
