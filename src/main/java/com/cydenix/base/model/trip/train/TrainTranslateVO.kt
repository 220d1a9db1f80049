/*
 * Groups station codes, travel date and query options into one immutable value.
 */
package com.cydenix.base.model.trip.train

/**
 * Only uuid may be omitted, and it then defaults to null.
 */
data class TrainTranslateVO(
    val fromStationCode: String,
    val toStationCode: String,
    val goDate: String,
    val isHigh: Boolean,
    val sort: Int,
    val businessType: Int,
    val uuid: String? = null,
)
