/*
 * Carries optional start and end times as Long values plus five string type fields, each
 * defaulting to null.
 */
package com.cydenix.base.model.charts

data class BaseChartDto(
        var startTime: Long? = null,
        var endTime: Long? = null,
        var timeType: String? = null,
        var businessType: String? = null,
        var searchType: String? = null,
        var payType: String? = null,
        var enumType: String? = null
)
