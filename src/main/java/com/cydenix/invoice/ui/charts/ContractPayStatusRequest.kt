/*
 * Fetches contract payment-status chart data by calling getContractPayStatusInfo with the chart
 * filter turned into a map, with payType set from the fragment's current chartType22 before
 * sending.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.ContractChartMoneyInfoBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient

/**
 * 合同图表接口
 */

class ContractPayStatusRequest(
    private val dto: BaseChartDto,
    private val fragment: ChartNewFragment
) :
    suspend () -> BaseResponse<ContractChartMoneyInfoBean?>? {
    override suspend fun invoke(): BaseResponse<ContractChartMoneyInfoBean?>? {
        // The fragment's chartType22 is read each time invoke runs, not when the request object is
        // built.
        val payDto = dto.copy()
        payDto.payType = fragment.chartType22
        return HttpClient.instance.getChartApiService().getContractPayStatusInfo(
            HttpClient.toMap(payDto)
        )
    }
}
