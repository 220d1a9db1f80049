/*
 * Serializable request body for a WeChat payment. It carries the app id, source, the numeric type
 * and business scene, the business type string, company and order identifiers, and the external
 * trade identifiers. The class only stores values, and callers must fill every field the receiving
 * side needs before sending.
 */
package com.cydenix.base.model.wechat;

import java.io.Serializable;

//微信支付Request
public class WeChatRequest implements Serializable {

    private String source;

    /**
     * An int that defaults to 0 when never set, which is distinct from the 1–3 codes in PayType.
     * The same default applies to businessScene.
     */
    private int type;

    private String appid;

    private int businessScene;

    /**
     * A String, unlike the numeric type and businessScene fields, so its values cannot be taken
     * from the int PayType codes.
     */
    private String businessType;

    private String companyId;

    private String orderId;

    /**
     * Stored independently of orderId. The class neither derives one from the other nor checks
     * that they match.
     */
    private String orderParentNumber;

    /**
     * outTradeId and outTradeNo are separate fields, and this class never copies one into the
     * other.
     */
    private String outTradeId;

    private String outTradeNo;

    public String getAppid() {
        return appid;
    }

    public int getBusinessScene() {
        return businessScene;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderParentNumber() {
        return orderParentNumber;
    }

    public String getOutTradeId() {
        return outTradeId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getSource() {
        return source;
    }

    public int getType() {
        return type;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBusinessScene(int businessScene) {
        this.businessScene = businessScene;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderParentNumber(String orderParentNumber) {
        this.orderParentNumber = orderParentNumber;
    }

    public void setOutTradeId(String outTradeId) {
        this.outTradeId = outTradeId;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "WeChatRequest{" +
                "source='" + source + '\'' +
                ", type=" + type +
                ", appid='" + appid + '\'' +
                ", businessScene=" + businessScene +
                ", businessType='" + businessType + '\'' +
                ", companyId='" + companyId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderParentNumber='" + orderParentNumber + '\'' +
                ", outTradeId='" + outTradeId + '\'' +
                ", outTradeNo='" + outTradeNo + '\'' +
                '}';
    }

    /**
     * Mixes three int codes with one String constant whose value is its own name. The ints fit int
     * fields such as type, but this class never checks which code is assigned.
     */
    public interface PayType {
        int ONE = 1;
        String PAY_TYPE = "PAY_TYPE";
        int THREE = 3;
        int TWO = 2;
    }
}
