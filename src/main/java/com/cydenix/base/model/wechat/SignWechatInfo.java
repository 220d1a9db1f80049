package com.cydenix.base.model.wechat;

import java.io.Serializable;

/**
 * The server's signature for opening the WeChat card package (signature, nonce, timestamp).
 */
public class SignWechatInfo implements Serializable {
    private String signature;
    private String nonceStr;
    private String timestamp;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
