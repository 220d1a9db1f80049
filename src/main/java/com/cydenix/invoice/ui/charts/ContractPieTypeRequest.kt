/*
 * Suspending call that sends the chart DTO as a parameter map to the chart service's contract
 * cost-type ratio endpoint; the response may be null.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.ContractChartBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient

suspend fun requestContractPieType(dto: BaseChartDto): BaseResponse<ContractChartBean?>? =
    HttpClient.getInstance().getChartService()
        .getContractCostTypeRatioInfo(HttpClient.toParamMap(dto))
