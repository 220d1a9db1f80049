/*
 * Groups a list of order rows with a total amount, both held as plain values without checks. Each
 * row is a flat set of display strings. The TYPE enum pairs each order kind with a label and a
 * state text. Unlike CtripOrderInfo, neither this class nor its row type implements Serializable.
 */
package com.cydenix.base.model.documents.order;

import java.util.List;

public class CtripOrderInfoNew {
    /**
     * Null until set; the total is stored on its own and is not computed from the rows' amounts.
     */
    private List<OrderItem> orderList;
    private String totalAmount;

    public List<OrderItem> getOrderList() {
        return orderList;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setOrderList(List<OrderItem> orderList) {
        this.orderList = orderList;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Static nested type, so rows can be created without an outer instance. Every field, amount
     * included, is a String.
     */
    public static class OrderItem {
        private String amount;
        private String bizType;
        private String bizTypeStr;
        private String orderNo;
        private String passengerStr;
        /**
         * A String here, whereas CtripOrderInfo stores reserveAt as a Long, so moving values
         * between the two needs a conversion.
         */
        private String reserveAt;
        private String statusStr;
        private String summary;

        public String getAmount() {
            return amount;
        }

        public String getBizType() {
            return bizType;
        }

        public String getBizTypeStr() {
            return bizTypeStr;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPassengerStr() {
            return passengerStr;
        }

        public String getReserveAt() {
            return reserveAt;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getSummary() {
            return summary;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public void setBizTypeStr(String bizTypeStr) {
            this.bizTypeStr = bizTypeStr;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPassengerStr(String passengerStr) {
            this.passengerStr = passengerStr;
        }

        public void setReserveAt(String reserveAt) {
            this.reserveAt = reserveAt;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }


    /**
     * Constructor arguments are (label, state), in the reverse of the field declaration order.
     * Every constant shares the same state text except TRAIN_ORDER.
     */
    public enum TYPE {
        AIR_ORDER("机票", "已完成"),
        AIR_REFUND("机票退票", "已完成"),
        AIR_CHANGE("机票改签", "已完成"),
        TRAIN_ORDER("火车票", "出票成功"),
        TRAIN_REFUND("火车票退票", "已完成"),
        TRAIN_CHANGE("火车票改签", "已完成"),
        HOTEL_ORDER("酒店", "已完成"),
        HOTEL_REFUND("酒店退房", "已完成"),
        CAR_ORDER("用车", "已完成"),
        CAR_REFUND("用车退单", "已完成");
        private String state;
        private String type;

        TYPE(String type, String state) {
            this.type = type;
            this.state = state;
        }

        public String getState() {
            return state;
        }

        public String getType() {
            return type;
        }

        /**
         * Enum constants are single shared instances, so this setter and setType change the value
         * for every user of that constant in the running JVM.
         */
        public void setState(String state) {
            this.state = state;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
