/*
 * Holds processed, processing and total values as nullable strings, each null until set.
 */
package com.cydenix.base.model.charts

data class BillChartInfoBean(
        var processed: String? = null,
        var processing: String? = null,
        var total: String? = null
)
