package com.cydenix.base.model.project

import java.io.Serializable

/**
 * 合同本期收支
 */
class ProjectContractInfo(
    var id: String? = null,
    var billId: String? = null, // 关联单据id
    var contractName: String? = null, //合同名称
    var contractAmount: Double? = null, //合同金额
    var correspondentName: String? = null, //对方单位名称
    var incomeAmount: Double? = null, //本期金额
    var currencyCode: String? = null, // 币种
) : Serializable
