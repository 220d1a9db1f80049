/*
 * Suspending call that turns the chart DTO into a parameter map and fetches borrow data from the
 * chart service; the response is nullable.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.BorrowBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient

suspend fun requestBorrow(dto: BaseChartDto): BaseResponse<BorrowBean?>? =
    HttpClient.getInstance().getChartService()
        .getBorrow(HttpClient.toParamMap(dto))
