/*
 * Serializable hotel search criteria: city, Long check-in and check-out dates, keywords, start and
 * end money, hotel grade and business type, all null by default.
 */
package com.cydenix.base.model.trip.hotel

import java.io.Serializable

data class HotelCacheInfo(
    var cityName:String ?= null,
    var checkInDate:Long ?= null,
    var checkOutDate:Long ?= null,
    var keyWords:String ?= null,
    var setStartMoney:Int ?= null,
    var setEndMoney:Int ?= null,
    /** 酒店星级 */
    var selectHotelGrade:String ?= null,
    var businessType:Int ?= null
): Serializable {
    companion object {
        const val TAG = "HotelCacheInfo"
    }
}
