/*
 * Suspending call that turns the chart query into a request map through HttpClient and fetches the
 * personal bill-type breakdown as a possibly-null list.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.MangePieBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient

suspend fun requestBillMeType(dto: BaseChartDto): BaseResponse<List<MangePieBean>?>? {
    return HttpClient.service.initClient().getPersonalBillTypeInfo(HttpClient.toRequestMap(dto))
}
