package com.cydenix.base.server_api.chart

/**
 * Values are sent to the server verbatim, so case matters. MINE and GROUP are mixed case, unlike
 * the rest.
 */
object ChartConstant {
    /**分时间维度的常量*/
    //月份
    const val MONTH = "MONTH"

    //季度
    const val QUARTER = "QUARTER"

    //年
    const val YEAR = "YEAR"

    //自定义
    const val CUSTOM = "CUSTOM"

    //我的
    const val MINE = "Mine"

    //团队
    const val GROUP = "Group"


    //费用类型
    const val COST_TYPE = "COST_TYPE"

    //项目
    const val PROJECT = "PROJECT"

    //部门
    const val DEPARTMENT_KEY = "DEPARTMENT"

    //全部
    const val ALL = "ALL"

    //未结清
    const val OUTSTANDING = "OUTSTANDING"

    //已结清
    const val REPAID = "REPAID"

    //超额还款
    const val REPAYMENT = "REPAYMENT"


    /**
     * PAY and IN_COME differ from INCOME and EXPENDITURE below; the two pairs are not
     * interchangeable.
     */
    const val PAY = "Pay"
    const val IN_COME = "inCome"
    //收入 支出类型
    const val INCOME = "INCOME"
    const val EXPENDITURE = "EXPENDITURE"

    //应收 应付类型
    const val RECEIVABLE = "RECEIVABLE" // 应收
    const val PAYABLE = "PAYABLE" // 应付

    //预算结构的筛选维度

    //部门
    const val DEPARTMENT_FILTER = "DEPARTMENT"
    //项目
    const val PROJECT_FILTER = "PROJECT"
    //费用类型
    const val COST_TYPE_FILTER = "COST_TYPE"

}
