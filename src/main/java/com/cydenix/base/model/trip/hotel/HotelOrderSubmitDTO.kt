/*
 * Holds the data for submitting a hotel order: stay dates, contact, supplier hotel and price plan
 * ids, room count, fees and one entry per guest. Only the last three fields are mutable and
 * nullable, so they can be set after the object is built.
 */
package com.cydenix.base.model.trip.hotel

/**
 * Room fee and per-head service fee stay as two separate Int totals; no combined amount is stored
 * here.
 */
data class HotelOrderSubmitDTO(
    /**
     * 入住时间
     */
    val checkInDate: String,

    /**
     * 离店时间
     */
    val checkOutDate: String,

    /**
     * 城市名称
     */
    val cityName: String,

    /**
     * 联系人姓名
     */
    val contactName: String,

    /**
     * 供应商酒店id
     */
    val hotelId: String,

    /**
     * 联系人手机号码
     */
    val mobilePhone: String,

    /**
     * 房间费用（酒店供应商方，不含人头费）
     */
    val roomFeeAmountTotal: Int,

    /**
     * 房间数
     */
    val roomNumber: Int,

    /**
     * 人头费（额外加收）
     */
    val serviceFeeTotal: Int,

    /**
     * 供应商价格计划id
     */
    val supplierPriceId: String,

    /**
     * 入住人信息
     */
    val checkInPersons: List<RoomPersons>,

    var couponUserIds: List<String>? = null,

    var orderNo: String? = null,

    var businessType: Int? = null
) {
    /**
     * Describes one guest; virtualRoomNo is its only optional field and defaults to null.
     */
    data class RoomPersons(
        /**
         * 住客联系人电话
         */
        val contactTel: String,

        /**
         * 住客姓名
         */
        val name: String,

        /**
         * 常旅信息id
         */
        val travelerId: String,

        val virtualRoomNo: String? = null
    )
}
