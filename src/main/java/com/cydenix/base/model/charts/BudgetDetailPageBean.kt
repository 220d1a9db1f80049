package com.cydenix.base.model.charts

/**
 * @ClassName : BudgetDetailPageBean
 */
data class BudgetDetailPageBean (

    var DEPARTMENT: List<MangePieBean>? =null,

    var PROJECT: List<MangePieBean>? =null,

    var COST_TYPE: List<MangePieBean>? =null
)
