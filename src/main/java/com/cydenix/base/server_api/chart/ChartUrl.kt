/*
 * Collects the relative endpoint paths for the report and chart screens as compile-time string
 * constants, which ChartApiService passes to Retrofit's @GET annotations. The paths have no
 * leading slash, so Retrofit resolves each one against the configured base URL's path rather than
 * replacing it; a leading slash would drop any path segment of the base URL. The constants are
 * grouped by server module: personal bills, personal expense and trip reports, contracts,
 * borrowing, revenue and expenditure, receivables and payables, budgets, and a v3
 * report-permission check.
 */
package com.cydenix.base.server_api.chart

/**
 * Every value must remain a const val, because Kotlin annotation arguments have to be compile-time
 * constants; a computed or var value would stop ChartApiService from compiling. Each string is
 * joined to the base URL as written, so it must match the server route exactly, including its
 * version segment and module prefix. For example, billNumInfoUrl uses v1/personReport while
 * remitAndMonthInfoUrl uses v1/personalReport, and changing either prefix would send that request
 * to a different route. Editing a value here changes the path of every interface method annotated
 * with it.
 */
object ChartUrl {
    //账单大盘拉选接口
    const val billNumInfoUrl = "v1/personReport/getPersonalBillNumInfo"

    //账单类型饼图接口
    const val billTypeInfoUrl = "v1/personReport/getPersonalBillTypeInfo"

    //账单风险占比接口接口
    const val billRiskProportionUrl = "v1/personReport/getPersonalBillRiskProportion"

    //我的账单列表
    const val myBillDocumentListUrl = "v1/personReport/getMyBillDocumentList"

    //我的账单详情分布
    const val myBillDocumentsDistributionListUrl = "v1/personReport/getMyBillDocumentsDistributionList"


    //账单风险占比列表
    const val billRiskProportionListUrl = "v1/personReport/getPersonalBillRiskProportionList"


    //其他应收详情接口接口
    const val otherReceivablesPieChartUrl = "v1/accountReceivableAndPayable/getOtherReceivablesPieChart"

    //其他应收列表
    const val otherReceivablesListUrl = "v1/accountReceivableAndPayable/getOtherReceivablesList"

    /**我的出差月度统计(报销)*/
    //我的出差的报销汇总数据
    const val remitAndMonthInfoUrl = "v1/personalReport/getPersonalReportMyRemitAndMonthInfo"

    //出差报销费用类型统计
    const val remitCostTypeInfoUrl = "v1/personalReport/getPersonalReportMyRemitCostTypeInfo"

    //单据类型统计
    const val remitBillTypeInfoUrl = "v1/personalReport/getPersonalReportMyRemitBillTypeInfo"


    //单据分页列表
    const val billPageListUrl = "v1/personalReport/billPageList"


    //我的借款
    const val myBorrowUrl = "v1/personalReport/getPersonalReportMyBorrow"

    //合同同比同期的数据
    const val contractRingRatioUrl = "v1/personalReport/getPersonalReportMyContractRingRatio"

    //合同月度趋势图
    const val contractMonthInfoUrl = "v1/personalReport/getPersonalReportMyContractMonthInfo"

    //支出合同类型饼图
    const val contractCostTypeRatioInfoUrl = "v1/personalReport/getPersonalReportMyContractCostTypeRatioInfo"

    //合同的年收入，年支出详情
    const val contractPayStatusInfoUrl = "v1/personalReport/getPersonalReportMyContractPayStatusInfo"

    //年收入合同
    const val incomeContractListUrl = "v1/personalReport/getIncomeContractList"

    //年支出合同
    const val payContractListUrl = "v1/personalReport/getPayContractList"

    /**收入总览详情*/
    //收入总览详情
    const val revenueExpenditureDetailUrl = "v1/revenueExpenditureReport/getRevenueExpenditureDetail"

    //收入支出趋势图
    const val revenueExpenditureTrendUrl = "v1/revenueExpenditureReport/getRevenueExpenditureTrend"

    // 收入总览和支出总览饼图
    const val revenueExpenditurePieChartUrl = "v1/revenueExpenditureReport/getRevenueExpenditurePieChart"

    // 收入总览和支出总览详情列表
    const val revenueExpenditureListUrl = "v1/revenueExpenditureReport/getRevenueExpenditureList"

    /**预付详情*/
    //预付详情
    const val receivableAndPayableDetailUrl = "v1/accountReceivableAndPayable/getReceivableAndPayableDetail"

    //预付详情趋势
    const val receivableAndPayableTrendUrl = "v1/accountReceivableAndPayable/getReceivableAndPayableTrend"

    //预付详情饼图
    const val receivableAndPayablePieChartUrl = "v1/accountReceivableAndPayable/getReceivableAndPayablePieChart"

    //预付列表
    const val receivableAndPayableListUrl = "v1/accountReceivableAndPayable/getReceivableAndPayableList"


    /**年月预算详情*/
    //年月预算详情
    const val budgetDetailUrl = "v1/budgetReport/getBudgetDetail"

    //年月预算趋势图
    const val budgetTrendUrl = "v1/budgetReport/getBudgetTrend"

    //年月预算饼图
    const val budgetTotalPieChartUrl = "v1/budgetReport/getBudgetTotalPieChart"

    //年月预算超出饼图
    const val budgetExcessivePieChartUrl = "v1/budgetReport/getBudgetExcessiveAmountPieChart"


    //出差费用饼图数据
    const val remitTypeInfoUrl = "v1/personalReport/getPersonalReportMyRemitTypeInfo"

    //检验报表权限接口
    const val reportPermissionUrl = "v3/permission/report"

}
