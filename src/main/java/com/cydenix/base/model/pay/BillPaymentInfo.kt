/*
 * Holds a bill payment submission as nullable strings that default to null, so callers set only
 * what a payment needs; amounts and dates stay text, so parsing them is left to the code that
 * reads them.
 */
package com.cydenix.base.model.pay

import com.cydenix.base.model.documents.BaseQuestData

/**
 * Equality, hashCode, copy and toString are generated only from these constructor properties;
 * state inherited from BaseQuestData takes no part in them.
 */
data class  BillPaymentInfo (
    /**
     * 实付金额
     */
   var actualPayAmount: String? = null,
    /**
     * 支付账户
     */
  var paymentAccountId: String? = null,
    /**
     * 供应商item的id
     */
   var supplierItemIds: String? = null,
    /**
     * 账单id
     */
  var billIds: String? = null,
    /**
     * 业务类型
     */
  var bizType: String? = null,
    /**
     * 审批日期
     */
  var date: String? = null,
    /**
     * 审批文件附件（json数组字符串）
     */
  var fileJson: String? = null,
    /**
     * 审批内容、付款详情
     */
  var payDescribe: String? = null,
    /**
     * 支付密码
     */
  var payPassword: String? = null,
    /**
     * 支付方式（如：银行转账）
     */
  var payType: String? = null,
    /**
     * 收款方式
     */
  var settlementChannel: String? = null,
    /**
     * 收款方式编码
     */
  var settlementChannelCode: String? = null,
    /**
     * 收款方式名称
     */
  var settlementChannelName: String? = null,
    /**
     * 票据号
     */
  var ticketNumber: String? = null
): BaseQuestData()
