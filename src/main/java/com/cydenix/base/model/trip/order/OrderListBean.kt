/*
 * Holds one page of trip orders, flagging whether it is the first or last page.
 */
package com.cydenix.base.model.trip.order

data class OrderListBean (
    val first: Boolean,
    val last: Boolean,
    val content : MutableList<OrderListItemBean>
)
