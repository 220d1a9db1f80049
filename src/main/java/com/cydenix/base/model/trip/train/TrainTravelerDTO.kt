package com.cydenix.base.model.trip.train

import java.io.Serializable

/**
 * Serializable, so it can be passed whole between components. Every field is nullable, so any
 * value may be absent.
 */
data class TrainTravelerDTO(
    var actualName: String?,// * 姓名
    var travelerType: Int?,// * 雇佣类型(员工：1临时工：2，临时员工：3)
    var gender: Int?,//：性别
    var documentsCode: String?,// * 证件号
    var phone: String?,// * 手机号码
    var certificateType: Int?,// * 证件类型
    var checkStatus: Int?,// * 是否开启审批
    var phoneStatus: Int?,// * 手机审核
    var bornDate: Long?,//；出生日期
    var id: String?,
) : Serializable
