package com.cydenix.base.model.trip.traveler

/**
 * 制定任务出行-出差标准 Item
 */
data class TravelCriteriaItem (

    // 项目Code
    var projects: String? = null,

    // 人员身份
    var peerLevelStr: String? = null,

    // 酒店标准
    var cityGradeIds: String? = null,

    // 差旅标准
    var amount: String? = null,

    // 机票标准
    var cabinSeat: String? = null

)
