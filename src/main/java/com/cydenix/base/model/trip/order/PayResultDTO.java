/*
 * Carries a single integer payment result with an accessor pair and a string form for logging.
 */
package com.cydenix.base.model.trip.order;

public class PayResultDTO {

    public int payResult;

    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    @Override
    public String toString() {
        return "PayResultDTO{" +
                "payResult='" + payResult + '\'' +
                '}';
    }
}
