package com.cydenix.base.model.trip.train

/**
 * Carries one phone number with its review state: 0 pending, 1 passed, 2 rejected.
 */
data class TrainTravelerStateDTO(
    var  phone: String?,//      str	手机号
    var  phoneStatus: Int?,//    Int	0 待审核，1已通过，2不通过
)
