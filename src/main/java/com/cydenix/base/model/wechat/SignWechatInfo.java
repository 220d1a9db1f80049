package com.cydenix.base.model.wechat;

import java.io.Serializable;

/**
 * The server's signature for opening the WeChat card package.
 */
public class SignWechatInfo implements Serializable {
    private String signature;
    private String nonceStr;
    /**
     * All three are text, timestamp included, so pass them on as received.
     */
    private String timestamp;

    public String getSignature() {
        return signature;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
