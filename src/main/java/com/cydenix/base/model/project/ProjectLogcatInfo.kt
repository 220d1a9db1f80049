package com.cydenix.base.model.project

import java.io.Serializable

/**
 * 【立项】跟进日志数据
 */
class ProjectLogcatInfo(
    var userName: String? = null,//跟单人
    var content: String? = null,//跟进内容
    var createAt: Long? = null,//提交时间
    var id: String? = null,
    var userId: String? = null,
) : Serializable
