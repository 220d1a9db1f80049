/*
 * Holds hotel detail data in nullable fields, with facility groups and their items, rooms and
 * image URLs nested as lists.
 */
package com.cydenix.base.model.trip.hotel

/**
 * Properties are read-only and have no defaults, so each one must be passed, even when null.
 */
data class HotelDetailBean(
    val hotelName: String?,
    val hotelCallout: String?,
    val starRating: String?,
    val phone: String?,
    val fax: String?,
    val address: String?,
    val introduction: String?,
    val longitude: Double?,
    val latitude: Double?,
    val hotelImage: String?,
    val establishmentDate: String?,//投产时间
    val renovationDate: String?, //装修时间
    val hotelFacilitiesJsonData: List<HotelFacilities>?,//酒店设施
    val roomList: List<HotelRoom>?,//房间列表
    val hotelImgDTOS: List<ImageUrl>?//酒店图片列表
) {
    data class ImageUrl(
        val imageUrl: String?
    )

    data class HotelFacilities(
        val title: String?,
        val items: List<HotelFacilitiesItem>?
    )

    data class HotelFacilitiesItem(
        val title: String?
    )

    /**
     * Unlike the other classes here, these fields are mutable and default to null, so a room can
     * be created empty and filled in later.
     */
    data class HotelRoom(
        var imageUrl: String? = null,
        var name: String? = null,
        var introduction: String? = null,
        var invoiceTypeName: String? = null,
        var canCancel: Int? = null,//是否免费取消
        var freeCancelPolicyTime: String? = null,//免费取消时间
        var price: Double? = null,
        var supplierPriceId: String? = null,
        var cancelPolicy: String? = null
    )
}
