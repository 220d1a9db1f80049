/*
 * Fetches contract ring-ratio chart data by sending the chart filter, converted to a map, to
 * getContractRingRatio; dto is used unchanged.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.ContractMeBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient

/**
 * 合同分析接口
 */

class ContractRingRatioRequest(private val dto: BaseChartDto) :
    suspend () -> BaseResponse<ContractMeBean?>? {
    override suspend fun invoke(): BaseResponse<ContractMeBean?>? {
        // The response is returned as is; success and error handling happen in the matching result
        // and error handlers.
        return HttpClient.instance.getChartApiService().getContractRingRatio(
            HttpClient.toMap(dto)
        )
    }
}
