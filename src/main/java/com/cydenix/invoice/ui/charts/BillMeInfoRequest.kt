/*
 * Suspending call that turns the chart query into a request map through HttpClient and fetches the
 * personal bill-count summary, returning the response unchanged.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.BillChartInfoBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient

suspend fun requestBillMeInfo(dto: BaseChartDto): BaseResponse<BillChartInfoBean?>? {
    return HttpClient.service.initClient().getPersonalBillNumInfo(HttpClient.toRequestMap(dto))
}
