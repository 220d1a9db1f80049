/*
 * Posts the chart parameters, flattened into a parameter map, to the chart API's reimbursement
 * request and returns its possibly null response. It must run in a coroutine.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.BaseExpenseBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient

suspend fun requestReimbursementMeDetail(chartParams: BaseChartDto): BaseResponse<BaseExpenseBean?>? =
    HttpClient.getInstance().getChartApi().getRemitAndMonthInfo(HttpClient.toParamMap(chartParams))
