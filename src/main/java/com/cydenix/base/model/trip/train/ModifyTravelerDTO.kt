/*
 * Holds two optional strings: a phone upload status and a verification code.
 */
package com.cydenix.base.model.trip.train

data class ModifyTravelerDTO(
    val phoneStatus: String?,   //手机号码上传的情况
    val captcha: String?       //手机号验证码

)
