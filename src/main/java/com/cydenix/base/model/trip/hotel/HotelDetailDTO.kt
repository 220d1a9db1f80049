/*
 * Immutable holder of a hotel id, stay date strings and an integer business type.
 */
package com.cydenix.base.model.trip.hotel

data class HotelDetailDTO(
    val hotelId: String,
    val checkInDate: String,
    val checkOutDate: String,
    val businessType: Int
)
