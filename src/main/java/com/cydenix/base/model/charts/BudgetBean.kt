package com.cydenix.base.model.charts

/**
 * @ClassName : BudgetBean
 */
data class BudgetBean (

    var available: String? = null,
    var availableChain: String? = null,

    var total: String? = null,
    var totalChain: String? = null,

    var used: String? = null,
    var usedChain: String? = null


)
