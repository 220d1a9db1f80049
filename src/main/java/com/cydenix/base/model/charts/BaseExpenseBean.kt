package com.cydenix.base.model.charts

/**
 * Every field is nullable with a null default, so a response missing any key still maps; amounts
 * and ratios stay as strings, and callers must parse them and handle null or non-numeric text
 * themselves.
 */
data class BaseExpenseBean(
    var remitAmount: String? = null, //费用支出总金额
    var remitedAmount: String? = null, //费用收入总金额
    var remitingAmount: String? = null, //费用汇总总金额
    var remitAmountRingRatio: String? = null, //费用支出环比百分比
    var remitedAmountRingRatio: String? = null, //费用收入环比百分比
    var remitingAmountRingRatio: String? = null, //费用汇总环比百分比
    var remitedAmountReport: List<RemitReportBean>? = null, //费用曲线数据
    var typeList: List<TypeItem>? = null, //费用类型数据
    var allCostTypeList: List<Any>? = null, //所有的支出收入项目
    var billTypeList: List<BillTypeItem>? = null, //账单分类数据
) {
    data class RemitReportBean(
        var month: Int? = null, //月份
        var remitAmount: String? = null, //支出金额
        var remitedAmount: String? = null, //费用收入金额
        var remitingAmount: String? = null, //费用汇总金额
        var remitedAmountRatio: String? = null, //费用收入数据占比
        var amount: String? = null, //当月支出金额
        var costIcon: String? = null, //费用成本图标
    )

    /**
     * isOther defaults to false while click defaults to null, so treat an unset click as its own
     * case.
     */
    data class TypeItem(
        var enumType: String? = null, //REMIT 报销 ,BORROW 借款 ,OFFSET 冲销 ,TRAVEL 商旅
        var name: String? = null,
        var concernId: String? = null,
        var money: String? = null,
        var icon: String? = null, //费用类型图标
        var click: Boolean? = null,
        var isOther: Boolean? = false,
    )

    /**
     * The billType codes here (0, 1, 2) differ from the enumType strings on TypeItem; match each
     * item on its own field.
     */
    data class BillTypeItem(
        var remitAmount: String? = null, //费用支出总金额
        var remitedAmount: String? = null, //费用收入总金额
        var remitingAmount: String? = null, //费用汇总总金额
        var billType: String? = null, //费用类型账单类型 0 收入 1 支出 2汇总
        var billTypeStr: String? = null,
        var billTypeRatio: String? = null,//费用账单类型占比
        var costIcon: String? = null, //图标
        var click: Boolean? = null,
        var icon:String?=null,
        var isOther: Boolean? = false,
    )
}
