/*
 * Coupon lists split into disables and usables, either possibly null; each coupon may carry a
 * Condition and a SendRuleJson.
 */
package com.cydenix.base.model.trip.hotel

data class CouponListBean(
    val disables: List<CouponBean>?,
    val usables: List<CouponBean>?,
) {
    /**
     * Only isSelect and id are var, so they can change after construction; both have no default
     * and must be passed.
     */
    data class CouponBean(
        val couponName: String?,
        val discountedPrice: Int?,
        val overlayState: Int?,
        val startAt: Long?,
        val endAt: Long?,
        val condition: Condition?,
        val sendRuleJson: SendRuleJson?,
        var isSelect: Boolean,
        var id: String?,
    )

    data class Condition(
        val fullAmount: Int
    )

    data class SendRuleJson(
        val remark: String
    )
}
