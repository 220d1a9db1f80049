/*
 * Describes payment options for bills: amounts, collection accounts, payment types, currency, and
 * whether paying is allowed, with a reason when not. Because the class is Serializable,
 * serializing a filled instance also serializes its BankCardInfo and ItemsBean values, which must
 * then be Serializable too.
 */
package com.cydenix.base.model.pay

import com.cydenix.base.model.bank.BankCardInfo
import com.cydenix.base.model.documents.ItemsBean

import java.io.Serializable
import java.util.ArrayList

/**
 * Because editable is a nullable Boolean, null has to be handled apart from false.
 */
data class PaymentConfigInfo(
        /**
         * 额度费用账单总原币金额
         */
        var billOriginalAmount: Double? = null,
        /**
         * 招行默认收款账号
         */
        var cmbDefaultAccount: BankCardInfo? = null,
        /**
         * 收款账号列表
         */
        var collectAccountList: ArrayList<BankCardInfo>? = null,
        /**
         * 当前支持的币种code
         */
        var currencyCode: String? = null,
        /**
         * 默认收款账号
         */
        var defaultAccount: BankCardInfo? = null,
        /**
         * 付款方式列表
         */
        var payTypeList: ArrayList<ItemsBean>? = null,
        /**
         * 总原币金额
         */
        var totalOriginalAmount: Double? = null,

        /**
         * 不支持的原因
         */
        var reason: String? = null,

        /**
         * true支持，false不支持
         */
        var editable: Boolean? = null
) : Serializable
