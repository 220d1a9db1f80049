/*
 * Mileage record with required longitude, latitude and type strings; address is nullable, and
 * every later field defaults to null when omitted.
 */
package com.cydenix.base.model.mileage

data class MileageItemDTO(
    val longitude: String,
    val latitude: String,
    val address: String?,
    val type: String,
    val id: String? = null,
    val recordId: String? = null,
    val reason: String? = null,
    val mileageSys: Double? = null,
    val mileageEnd: Double? = null,
    val originLongitude: Double? = null,
    val originLatitude: Double? = null
)
