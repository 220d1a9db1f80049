/*
 * Holds one traveler's name, ID document, phone, id and type, each as a nullable field that may be
 * absent.
 */
package com.cydenix.base.model.trip.traveler

import java.io.Serializable

/**
 * Implements Serializable so instances can pass through Java object serialization; the certificate
 * type is kept both as a code and as text.
 */
data class TravelerDTO (
    // 出行人姓名
    var actualName: String? = null,

    // 证件类型
    var certificateType: Int? = null,

    // 证件类型
    var certificateTypeText: String? = null,

    // 证件号码
    var documentsCode: String? = null,

    // 出行人手机号码
    var phone: String? = null,

    // 出行人id
    var id: String? = null,

    // 出行人类型
    var travelerType: Int? = null
): Serializable
