/*
 * Fetches receivable and payable detail for the chart filters, sending the DTO converted to a map
 * as the request parameters.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.ReceivableDetailBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient

suspend fun requestReceivableDetail(
    param: BaseChartDto,
): BaseResponse<ReceivableDetailBean?>? {
    return HttpClient.instance.getService().getReceivableAndPayableDetail(HttpClient.toMap(param))
}
