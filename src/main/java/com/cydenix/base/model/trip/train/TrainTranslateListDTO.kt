/*
 * Holds a train ticket listing as nested immutable data classes with no behaviour: the top level
 * carries a list of train entries, and each entry carries its own list of seat options.
 */
package com.cydenix.base.model.trip.train

/**
 * Every property is nullable, so a missing list or fee stays null and is never an empty default.
 */
data class TrainTranslateListDTO(
    val uuid: String?,
    val reserveServiceFee:Double?,
    val trainTickets:List<TrainTranslateBean>?,
) {

    /**
     * Times and duration are Long, while durationText holds display text alongside them.
     */
    data class TrainTranslateBean(
        val aircraftType: String?,
        val bookState: Int?,
        val duration: Long?,//  运行时长
        val durationText: String?,//  运行时长文案
        val endAt: Long?,//  到达时间
        val endPassType: Int?,
        val endSite: String?,//   到达站名称
        val endTerminal: String?,
        val miles: Long?,
        val note: String?,
        val number: String?,//  车次
        val queryKey: String?,
        val saleDateTime: String?,
        val saleFlag: String?,
        val sellingPrice: Double?,
        val startAt: Long?,//  出发时间
        val startPassType: Int?,
        val startSite: String?,//   出发站名称
        val startTerminal: String?,
        val ticketSeats: List<TrainTicket>?,
    )

    /**
     * Nested here, but only referenced through TrainTranslateBean.ticketSeats.
     */
    data class TrainTicket(
        val amount: Double?,//  座位票价
        val cabin: String?,//  所属隔间
        val downPrice: Double?,//  下铺价格
        val midPrice: Double?,//  中铺价格
        val seatState: Int?,//  座位状态
        val seats: Int?,
        val thirdCabinId: String?,// 隔间id
        val upPrice: Double?//  上铺价格
    )

}
