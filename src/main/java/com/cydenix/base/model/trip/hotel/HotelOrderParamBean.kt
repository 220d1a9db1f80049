/*
 * Carries the values for confirming a hotel order: remaining rooms, fees, cancellation text,
 * breakfast and per-date prices.
 */
package com.cydenix.base.model.trip.hotel

/**
 * 填写信息确认订单参数bean
 */
data class HotelOrderParamBean(
    val availableRooms: Int,//预警剩余房间数
    val roomFeeAmount: Double,//房费总金额
    val serviceFee: Double,//总服务费(服单)
    val htmlContent: String?,//取消政策
    val breakfast: String?,//早餐
    val prices: List<PriceItem>?//商品日期价格列表
) {
    /**
     * One entry of the prices list, pairing a date with that date's price.
     */
    data class PriceItem(
        val date: Long,
        val price: Double
    )
}
