package com.cydenix.base.model.pay

/**
 * status codes: 0 system error, 1 empty pay password, 2 mismatch, 3 verified; null means none
 * returned.
 */
data class VerifyPayPwdInfo(
    /**
     * 是否有且不为空
     * 0系统异常,
     * 1 支付密码是否为空,
     * 2 验证错误,
     * 3 验证成功
     */
    var status: Int? = null
)
