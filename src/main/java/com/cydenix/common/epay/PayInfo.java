/*
 * Holds the six string fields of a WeChat Pay order, with getters only and no setters. Because it
 * is Serializable, it can be passed in an Intent or Bundle. Each getter returns its field as is,
 * or null if the field was never filled.
 */
package com.cydenix.common.epay;

import java.io.Serializable;

/**
 * The server's signed order for WeChat Pay.
 */
public class PayInfo implements Serializable {
    private String appid;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
