/*
 * Serializable mileage inputs and totals, with a check that validates the required inputs.
 */
package com.cydenix.base.model.mileage

import com.cydenix.base.model.documents.ItemsBean
import java.io.Serializable

data class MileageValueItemInfo(
    var displacement: ItemsBean? = null,
    var oil: String? = null,
    var totalMileage: String? = null,
    var totalMoney: String? = null
) : Serializable {
    /**
     * Checks displacement before oil, so only the first missing field's prompt is returned; oil
     * fails when null or empty, and an empty string means both are set.
     */
    fun check(): String? {
        return if (displacement == null) {
            "请选择排量"
        } else if (oil.isNullOrEmpty()) {
            "请输入油价"
        } else {
            ""
        }
    }
}
