/*
 * Splits coupons into two lists, disables and usables, each holding CouponItemBean entries. Each
 * bean carries its amounts and times and nests a Condition and a SendRuleJson. Every field is
 * public and also has accessors, so callers may use either. Each toString calls into the nested
 * objects, so one call prints the whole tree.
 */
package com.cydenix.base.model.trip.airplane;

import com.google.gson.annotations.Expose;

import java.util.List;

public class CouponListDTO {

    /**
     * Public and also exposed through accessors; both lists stay null until assigned.
     */
    public List<CouponItemBean> disables;
    public List<CouponItemBean> usables;

    public List<CouponItemBean> getDisables() {
        return disables;
    }

    public List<CouponItemBean> getUsables() {
        return usables;
    }

    public void setDisables(List<CouponItemBean> disables) {
        this.disables = disables;
    }

    public void setUsables(List<CouponItemBean> usables) {
        this.usables = usables;
    }

    @Override
    public String toString() {
        return "CouponListDTO{" +
                "disables=" + disables +
                ", usables=" + usables +
                '}';
    }

    /**
     * One coupon; endAt and startAt are boxed Longs, so they are null when absent and throw if
     * unboxed without a check.
     */
    public static class CouponItemBean {

        public Condition condition;
        public String couponName;
        public int discountedPrice;
        public Long endAt;
        public String id;
        public int overlayState;
        public Long startAt;
        public SendRuleJson sendRuleJson;
        /**
         * isSelect
         * 是否选中
         */
        @Expose(deserialize = false)
        public Boolean isSelect;

        public Condition getCondition() {
            return condition;
        }

        public String getCouponName() {
            return couponName;
        }

        public int getDiscountedPrice() {
            return discountedPrice;
        }

        public Long getEndAt() {
            return endAt;
        }

        public String getId() {
            return id;
        }

        public int getOverlayState() {
            return overlayState;
        }

        /**
         * Returns the boxed value, which is null until setSelect is called, so using it directly
         * in a condition throws on unboxing.
         */
        public Boolean getSelect() {
            return isSelect;
        }

        public SendRuleJson getSendRuleJson() {
            return sendRuleJson;
        }

        public Long getStartAt() {
            return startAt;
        }

        public void setCondition(Condition condition) {
            this.condition = condition;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setDiscountedPrice(int discountedPrice) {
            this.discountedPrice = discountedPrice;
        }

        public void setEndAt(Long endAt) {
            this.endAt = endAt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOverlayState(int overlayState) {
            this.overlayState = overlayState;
        }

        public void setSelect(Boolean select) {
            isSelect = select;
        }

        public void setSendRuleJson(SendRuleJson sendRuleJson) {
            this.sendRuleJson = sendRuleJson;
        }

        public void setStartAt(Long startAt) {
            this.startAt = startAt;
        }

        /**
         * Prints the nested condition and sendRuleJson through their own toString; null ones print
         * as "null".
         */
        @Override
        public String toString() {
            return "CouponItemBean{" +
                    "isSelect=" + isSelect +
                    ", id='" + id + '\'' +
                    ", couponName='" + couponName + '\'' +
                    ", discountedPrice=" + discountedPrice +
                    ", overlayState=" + overlayState +
                    ", startAt=" + startAt +
                    ", endAt=" + endAt +
                    ", condition=" + condition +
                    ", sendRuleJson=" + sendRuleJson +
                    '}';
        }
    }

    /**
     * Holds a single int that defaults to 0 when never set.
     */
    public static class Condition {

        public int fullAmount;

        public int getFullAmount() {
            return fullAmount;
        }

        public void setFullAmount(int fullAmount) {
            this.fullAmount = fullAmount;
        }

        @Override
        public String toString() {
            return "Condition{" +
                    "fullAmount=" + fullAmount +
                    '}';
        }
    }

    /**
     * Holds a single remark string, null until set.
     */
    public static class SendRuleJson {

        public String remark;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        @Override
        public String toString() {
            return "SendRuleJson{" +
                    "remark='" + remark + '\'' +
                    '}';
        }
    }
}
