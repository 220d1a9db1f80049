package com.cydenix.base.server_api.chart

import com.cydenix.base.model.charts.BaseExpenseBean
import com.cydenix.base.model.charts.BillChartInfoBean
import com.cydenix.base.model.charts.BorrowBean
import com.cydenix.base.model.charts.BudgetBean
import com.cydenix.base.model.charts.BudgetDetailPageBean
import com.cydenix.base.model.charts.ContractChartBean
import com.cydenix.base.model.charts.ContractChartMoneyInfoBean
import com.cydenix.base.model.charts.ContractMeBean
import com.cydenix.base.model.charts.MangePieBean
import com.cydenix.base.model.charts.MangeTrendBean
import com.cydenix.base.model.charts.ReceivableDetailBean
import com.cydenix.base.model.charts.ReceivablesOtherBean
import com.cydenix.base.model.charts.ReportPermissionBean
import com.cydenix.base.model.charts.RevenueDetailBean
import com.cydenix.base.server_api.BaseResponse

import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Without wildcards in the Java signatures: Retrofit takes a @QueryMap only as Map<String, Object>,
 * not as Map<String, ?>.
 */
@JvmSuppressWildcards
interface ChartApiService {
    /**账单大盘拉选接口*/
    @GET(ChartUrl.billNumInfoUrl)
    suspend fun getPersonalBillNumInfo(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<BillChartInfoBean?>?

    /**账单类型饼图接口*/
    @GET(ChartUrl.billTypeInfoUrl)
    suspend fun getPersonalBillTypeInfo(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<List<MangePieBean>?>?

    /**账单风险占比接口接口*/
    @GET(ChartUrl.billRiskProportionUrl)
    suspend fun getPersonalBillRiskProportion(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<List<MangePieBean>?>?

    /**其他应收详情接口接口*/
    @GET(ChartUrl.otherReceivablesPieChartUrl)
    suspend fun getOtherReceivablesPieChart(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<ReceivablesOtherBean?>?

    /**我出差的报销汇总数据*/
    @GET(ChartUrl.remitAndMonthInfoUrl)
    suspend fun getRemitAndMonthInfo(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<BaseExpenseBean?>?

    /**出差报销费用类型统计*/
    @GET(ChartUrl.remitCostTypeInfoUrl)
    suspend fun getRemitCostTypeInfo(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<BaseExpenseBean?>?

    /**单据类型统计*/
    @GET(ChartUrl.remitBillTypeInfoUrl)
    suspend fun getRemitBillTypeInfo(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<BaseExpenseBean?>?


    /**我的出差费用类型详情或者报销费用类型详情*/
    @GET(ChartUrl.remitTypeInfoUrl)
    suspend fun getRemitTypeInfo(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<BudgetDetailPageBean?>?

    /**我的借款*/
    @GET(ChartUrl.myBorrowUrl)
    suspend fun getBorrow(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<BorrowBean?>?

    /**合同同比同期的数据*/
    @GET(ChartUrl.contractRingRatioUrl)
    suspend fun getContractRingRatio(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<ContractMeBean?>?

    /**合同月度趋势图*/
    @GET(ChartUrl.contractMonthInfoUrl)
    suspend fun getContractMonthInfo(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<ContractChartBean?>?

    /**支出合同类型饼图*/
    @GET(ChartUrl.contractCostTypeRatioInfoUrl)
    suspend fun getContractCostTypeRatioInfo(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<ContractChartBean?>?

    /**年度应收账款，总收入，总支出以及结余*/
    @GET(ChartUrl.contractPayStatusInfoUrl)
    suspend fun getContractPayStatusInfo(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<ContractChartMoneyInfoBean?>?

    /**收入总览详情*/
    @GET(ChartUrl.revenueExpenditureDetailUrl)
    suspend fun getRevenueExpenditureDetail(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<RevenueDetailBean?>?

    /**收入总览和支出总览详情列表*/
    @GET(ChartUrl.revenueExpenditureListUrl)
    suspend fun getRevenueExpenditureList(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<Any?>?

    /**应收详情*/
    @GET(ChartUrl.receivableAndPayableDetailUrl)
    suspend fun getReceivableAndPayableDetail(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<ReceivableDetailBean?>?

    /**预付详情趋势*/
    @GET(ChartUrl.receivableAndPayableTrendUrl)
    suspend fun getReceivableAndPayableTrend(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<MangeTrendBean?>?

    /**预付详情饼图数据接口*/
    @GET(ChartUrl.receivableAndPayablePieChartUrl)
    suspend fun getReceivableAndPayablePieChart(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<List<MangePieBean>?>?

    /**预付列表*/
    @GET(ChartUrl.receivableAndPayableListUrl)
    suspend fun getReceivableAndPayableList(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<Any?>?

    /**年月预算详情*/
    @GET(ChartUrl.budgetDetailUrl)
    suspend fun getBudgetDetail(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<BudgetBean?>?

    /**年月预算详情趋势图*/
    @GET(ChartUrl.budgetTrendUrl)
    suspend fun getBudgetTrend(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<MangeTrendBean?>?

    /**预算结构详情，从项目，部门，费用类型角度显示预算*/
    @GET(ChartUrl.budgetTotalPieChartUrl)
    suspend fun getBudgetTotalPieChart(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<List<MangePieBean>?>?

    /**预算超出金额饼图*/
    @GET(ChartUrl.budgetExcessivePieChartUrl)
    suspend fun getBudgetExcessivePieChart(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<List<MangePieBean>?>?

    /**检验报表权限接口*/
    @GET(ChartUrl.reportPermissionUrl)
    suspend fun getReportPermission(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<ReportPermissionBean?>?

    /**收入支出趋势图*/
    @GET(ChartUrl.revenueExpenditureTrendUrl)
    suspend fun getRevenueExpenditureTrend(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<MangeTrendBean?>?

    /**收入支出分布从部门费用类型项目角度*/
    @GET(ChartUrl.revenueExpenditurePieChartUrl)
    suspend fun getRevenueExpenditurePieChart(
        @QueryMap params: Map<String, Any?>?
    ): BaseResponse<List<MangePieBean>?>?

}
