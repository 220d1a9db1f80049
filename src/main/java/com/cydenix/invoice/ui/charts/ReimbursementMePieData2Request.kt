/*
 * Fetches remittance data grouped by bill type: the chart DTO is turned into a parameter map and
 * passed to the chart API's getRemitBillTypeInfo as a suspend call.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.BaseExpenseBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient

class ReimbursementMePieData2Request(private val dto: BaseChartDto) {
    suspend operator fun invoke(): BaseResponse<BaseExpenseBean?>? {
        return HttpClient.getInstance().chartApi().getRemitBillTypeInfo(
            HttpClient.toParamMap(dto)
        )
    }
}
