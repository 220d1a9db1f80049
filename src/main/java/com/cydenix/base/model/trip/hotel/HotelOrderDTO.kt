/*
 * Holds one hotel order's hotel, room, stay, breakfast and cancellation details as mutable,
 * nullable fields, and is Serializable so Java serialization can carry it.
 */
package com.cydenix.base.model.trip.hotel

import java.io.Serializable

/**
 * Every property defaults to null, so an empty instance can be created and filled in field by
 * field.
 */
data class HotelOrderDTO(
    var hotelName: String? = null,//酒店名称
    var hotelAddress: String? = null,//酒店地址
    var startAt: Long? = null,//入离时间
    var endAt: Long? = null,
    var freeCancelPolicyTime: Long? = null,//最晚取消时间
        var roomName: String? = null,//房间名称
    var breakfast: String? = null,//早餐
    var roomDay: Int? = null,//间夜
    var unsubscribeAt: Long? = null,
    var thirdHotelId : String? = null,
    var roomInfo : String? = null,
    var city:String? = null,
    var cancelPolicy:String? = null,
    var hotelStatus:Int? = null
) : Serializable
