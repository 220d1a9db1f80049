/*
 * Holds borrowing figures as nullable strings: total, outstanding, repayment and repaid amounts,
 * each with a ring-ratio string, three with an icon string, plus a paged list of
 * IncomeDocumentInfo. Every field defaults to null.
 */
package com.cydenix.base.model.charts

import com.cydenix.base.model.BasePageListResponse

/**
 * @ClassName : BorrowBean
 * 借款情况
 */
data class BorrowBean (

    var totalBorrow: String? = null,
    var outstandingAmount: String? = null,
    var repaymentAmount: String? = null,
    var repaidAmount: String? = null,

    var totalBorrowRingRatio: String? = null,
    var outstandingAmountRingRatio: String? = null,
    var repaymentAmountRingRatio: String? = null,
    var repaidAmountRingRatio: String? = null,

    var outstandingIcon:String? = null,
    var repaymentIcon:String? = null,
    var repaidIcon:String? = null,

    var list : BasePageListResponse<IncomeDocumentInfo>? = null

) {

    /**
     * String constants naming the ALL, OUTSTANDING, REPAYMENT and REPAID categories; each value
     * equals its name, and no field here reads them.
     */
    companion object {

        /**
         * 全部
         */
        const val ALL = "ALL"

        /**
         * 预借金额
         */
        const val OUTSTANDING = "OUTSTANDING"

        /**
         * 可还款金额
         */
        const val REPAYMENT = "REPAYMENT"

        /**
         * 已还款金额
         */
        const val REPAID = "REPAID"


    }

}
