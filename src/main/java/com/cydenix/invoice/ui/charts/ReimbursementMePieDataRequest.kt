/*
 * Fetches remittance data by cost type. The DTO's parameters are copied into a mutable map, a
 * searchType chosen from the fragment's data scope is added, and getRemitCostTypeInfo is called.
 */
package com.cydenix.invoice.ui.charts

import com.cydenix.base.model.charts.BaseChartDto
import com.cydenix.base.model.charts.BaseExpenseBean
import com.cydenix.base.server_api.BaseResponse
import com.cydenix.base.server_api.HttpClient

class ReimbursementMePieDataRequest(
    private val dto: BaseChartDto,
    private val chartFragment: ChartNewFragment
) {
    suspend operator fun invoke(): BaseResponse<BaseExpenseBean?>? {
        val rawMap = HttpClient.toParamMap(dto)
        // Copy into a mutable map so the search type can be added
        val nonNullMap = HashMap<String, Any?>()
        // If toParamMap returns null, the request carries only searchType.
        if (rawMap != null) {
            for ((key, value) in rawMap) {
                nonNullMap[key] = value
            }
        }
        // Group scope sends the fragment's chartType1, or an empty string when it is null. Any
        // other scope, including null, sends COST_TYPE.
        if (chartFragment.dataScope == "Group") {
            nonNullMap["searchType"] = chartFragment.chartType1 ?: ""
        } else {
            nonNullMap["searchType"] = "COST_TYPE"
        }
        return HttpClient.getInstance().chartApi().getRemitCostTypeInfo(nonNullMap)
    }
}
