package com.cydenix.base.model.trip.train

/**
 * Holds old and new values side by side; certTypeNew is a String while certType is Int, so callers
 * must convert.
 */
data class ModifyTravelerVO(
    var certNo: String?,            //证件号码
    var certNoNew: String?,         //修改证件号
    var certType: Int?,             //证件类型
    var certTypeNew: String?,       //修改证件类型
    var passengeType: Int?,//用户类型
    var passengeTypeOld: Int?,//原用户类型
    var passengerName: String?,     //旅客姓名
    var passengerNameNew: String?,  //修改旅客姓名
    var phone: String?,             //手机号码
    var gender: Int?,               //性别
    var id: String?,                //旅客id
    var country: String? = "CN"   //国籍
)
