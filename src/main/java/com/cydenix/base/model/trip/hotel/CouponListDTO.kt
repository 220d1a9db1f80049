/*
 * Pairs one of five trip Type values with a Double fullAmount.
 */
package com.cydenix.base.model.trip.hotel

data class CouponListDTO(
    val tripType: Type,
    val fullAmount: Double
){
    enum class Type{
        HOTEL,
        PLANE,
        TRAIN,
        CAR,
        RECHARGE
    }
}
