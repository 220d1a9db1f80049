/*
 * Carries one order row of a trip order list, the item type in OrderListBean's content; most
 * fields are nullable.
 */
package com.cydenix.base.model.trip.order

data class OrderListItemBean (
    val orderId: String?,            //订单号
    val orderBackId: String?, //退票单号
    val orderStatus: String?,        //订单状态 ORDER_STATUS未定， ORDER_STATUS_WAIT未支付，
    // ORDER_STATUS_BUYED已支付，ORDER_STATUS_OUT出行中，ORDER_STATUS_FINISH已完成，
    // ORDER_STATUS_CANCEL已取消,ORDER_STATUS_DISABLE无效订单，
    //ORDER_BREACH退票中，ORDER_BREACHED已退票，ORDER_CHANGED改签
    val orderBackStatus: String?, //退票上报状态 待审批 specialBack 等待审核，backSucc 退票完成 backUnSucc
    val orderStatusText : String?,
    val orderBackStatusText : String?,
    val icon: String?,            //图标地址
    val title: String?,
    val info1: String?,
    val info2: String?,
    val totalAmount: Int?,
    val payAmount: Float?,
    val buttonCancel: Boolean?,
    val buttonPay: Boolean?,           // 是否显示支付
    var typeText: String,
    var orderBackNumber:String,
    var shareTitle:String?,
    var isRefund: Boolean = false,
    var isPlan:Boolean = false,
    var hotelStatus : Int?
)
