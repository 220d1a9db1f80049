package com.cydenix.base.model.trip.hotel

/**
 * 酒店房价入参
 */
data class HotelOrderPriceDTO(
    val hotelId: String,
    val supplierPriceId: String,
    val inTime: String,
    val outTime: String
)
