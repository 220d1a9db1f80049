package com.cydenix.base.model.project

import java.io.Serializable

/**
 * 【立项】项目总览数据
 */
class ProjectOverviewInfo
    (
    var id: String? = null,
    var approvalStatus: Int? = null,//审批状态 0.审批中 1.审批通过 2.驳回 3.撤回 4.不予通过5.已完成
    var approvalStatusName: String? = null,//审批状态中文
    var managerName: String? = null,//项目经理
    var createAt: Long? = null,//提交时间
    var estimatedCost: String? = null, // 预估成本
    var estimatedRevenue: String? = null, //预估收入
    var projectIncome: Double? = 0.0,
    var projectStartTime: Long? = null, // 项目开始时间
    var projectEndTime: Long? = null, // 结束时间
    var projectFollowLogVOList: ArrayList<ProjectLogcatInfo>? = null,
    var projectName: String? = null, //项目名称
    var projectPay: Double? = 0.0,
    var projectProfits: String? = null, //项目利润
    var projectStatus: Int? = null, // 用印状态 0.未用印 1.全部用印 2.部分用印
    var projectStatusName: String? = null, // 用印状态中文
    var submitAt: Long? = null, // 提交时间
    var projectContractIncomeVOList: ArrayList<ProjectContractInfo>? = null,// 【收款】合同本期收入
    var projectContractPayVOList: ArrayList<ProjectContractInfo>? = null, // 【付款】合同本期支出
): Serializable
