package com.cydenix.base.model.charts

/**
 * 统计数据 权限
 */
data class ReportPermissionBean (
    val canSeePerson:Boolean? = true,
    val canSeeFinance:Boolean? = true,
    val canSeeManage:Boolean? = true,
    val hasPersonDataPermission: Boolean? = true,
    val hasFinanceDataPermission: Boolean? = true,
    val hasManageDataPermission: Boolean? = true
)
