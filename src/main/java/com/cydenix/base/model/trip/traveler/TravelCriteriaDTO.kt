package com.cydenix.base.model.trip.traveler

/**
 * 制定任务出行-出差标准
 */
data class TravelCriteriaDTO (
    // 酒店
    var hotel: MutableList<TravelCriteriaItem>? = null,

    // 机票
    var air: MutableList<TravelCriteriaItem>? = null
)
