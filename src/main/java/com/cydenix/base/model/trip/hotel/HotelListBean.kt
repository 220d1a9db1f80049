/*
 * Holds one page of hotel items, with flags telling whether it is the first or last page.
 */
package com.cydenix.base.model.trip.hotel

data class HotelListBean(
    val content: List<HotelItemBean>?,
    val first: Boolean,
    val last: Boolean
) {
     /**
      * Every field is nullable, so readers must handle any missing value.
      */
     data class HotelItemBean(
        val bestPrice: String?,
         val businessDistrict: String?,
         val distance: String?,
        val hotelName: String?,
        val id: String?,
         val starRating: String?,
        val thumbImageUrl: String?,
         val totalScore: String?
    )
}
