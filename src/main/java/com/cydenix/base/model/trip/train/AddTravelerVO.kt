package com.cydenix.base.model.trip.train

/**
 * All fields are nullable; only country has a default, which is "CN" unless a caller passes
 * another value or null.
 */
data class AddTravelerVO(
    var certNo: String?,            //证件号码
    var certType: Int?,             //证件类型
    var passengeType: Int?,         //旅客类型
    var passengerName: String?,     //旅客姓名
    var mobileNo: String?,          //旅客手机号
    var gender: Int?,               //性别
    var country: String? = "CN"   //国籍
)
