/*
 * Mutable query of a city and stay dates, plus paging that defaults to page 0 and size 10.
 */
package com.cydenix.base.model.trip.hotel

/**
 * Optional filter fields default to null; page and size are var, so a caller can step through
 * pages on the same instance.
 */
data class HotelListDTO(
    val cityName: String,
    val checkInDate: String,
    val checkOutDate: String,
    var page: Int = 0,
    var size: Int = 10,
    var starRatingsEnum: String? = null,
    var priceMin: Int? = null,
    var priceMax: Int? = null,
    var intelligentsortEnum: String? = null,
    var rangeEnum: String? = null,
    var longitude: String? = null,
    var latitude: String? = null,
    var keyword : String? = null,
    var hotelBrandEnum : String? = null,
    var businessType : Int? = null,
)
