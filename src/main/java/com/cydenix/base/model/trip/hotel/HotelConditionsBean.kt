/*
 * Holds nullable option lists for sort, price, range, star rating and brand, each made of
 * ItemValueBean entries.
 */
package com.cydenix.base.model.trip.hotel

data class HotelConditionsBean(
    val intelligentsortEnumList: List<ItemValueBean>?,
    val priceEnumList: List<ItemValueBean>?,
    val rangeEnumList: List<ItemValueBean>?,
    val starRatingsEnumList: List<ItemValueBean>?,
    val hotelBrandEnumList:List<ItemValueBean>?
) {
    /**
     * id and value are required; valueTwo and valueThree may be null.
     */
    data class ItemValueBean(
        val id: String,
        val value: String,
        val valueTwo: String?,
        val valueThree: String?
    )
}
