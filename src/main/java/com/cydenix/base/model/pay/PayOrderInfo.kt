package com.cydenix.base.model.pay

import com.cydenix.base.model.bank.BankCardInfo

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field is nullable with a null default, so the class has a no-argument constructor and any
 * field may be absent. Amounts and the rate are kept as strings, not numbers, so parse them before
 * doing arithmetic. Serializable lets the whole order be passed in an Intent or Bundle; the nested
 * BankCardInfo must also be Serializable, or writing this object fails at runtime. A var fileList
 * shared by reference can be changed by any holder.
 */
data class PayOrderInfo(
    var bankName: String? = null, // 开户名
    var billId: String? = null,
    var billSubmitTime: Long? = null, // 提单时间
    var billType: String? = null, // 单据类型
    var billTypeName: String? = null, // 单据类型名称
    var bizType: Int? = null, // 交易类型
    var bizTypeName: String? = null, // 交易类型
    var companyId: String? = null, // 公司Id
    var companyName: String? = null, // 企业名称
    var currencyCode: String? = null, // 币种
    var departmentName: String? = null, // 部门名称
    var fileList: ArrayList<String>? = null,// 支付附件
    var id: String? = null, // 支付单ID
    var localCurrencyAmount: String? = null, // 付款本币本位币币种金额
    var operatorName: String? = null, // 操作人名称
    var orderNo: String? = null, // 订单号
    var originalCurrencyAmount: String? = null, // 付款原币金额
    var originalCurrencyAmountCode: String? = null, // 单据原币币种金额和币种
    var payDescribe: String? = null, // 支付描述
    var payNo: String? = null, // 付款编号
    var payStatus: Int? = null, // 支付状态
    var payTime: Long? = null, // 支付时间
    var payType: Int? = null, // 付款方式
    var payTypeName: String? = null, // 付款方式
    var payeeBankAccount: BankCardInfo? = null, // 收款账户信息
    var payeeDetail: String? = null, // 收款账户详情
    var payeeDetailAccountType: String? = null,// 收款详情账户类型
    var payerBankAccount: BankCardInfo? = null, // 付款账户信息
    var payerDetail: String? = null,// 付款账户余额
    var rate: String? = null, // 汇率
    var remark: String? = null, // 备注
    var settlementChannel: String? = null,// 结汇渠道
    var settlementChannelText: String? = null,// 结汇渠道显示字段
    var settlementChannelCode: String? = null,  // 结汇渠道Code
    var settlementChannelName: String? = null,   // 结汇渠道名称
    var subBank: String? = null,// 支行名称
    var supplierId: String? = null,// 供应商id
    var supplierName: String? = null,// 供应商名称
    var thirdTransactionNo: String? = null, // 流水号
    var ticketNumber: String? = null, // 小票单号
    var userName: String? = null, // 员工名称
) : Serializable
