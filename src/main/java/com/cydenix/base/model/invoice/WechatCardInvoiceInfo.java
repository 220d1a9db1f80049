/*
 * Holds an app id, card id and encrypt code as strings; unlike WechatCardInfo it uses snake_case
 * names, so JavaBeans introspection sees the properties app_id, card_id and encrypt_code from
 * getApp_id and the like.
 */
package com.cydenix.base.model.invoice;

import java.io.Serializable;

public class WechatCardInvoiceInfo implements Serializable {
    /**
     * 公众号app_id
     */
    private String app_id;
    /**
     * 发票卡片的card_id
     */
    private String card_id;
    /**
     * 发票卡片的encrypt_code
     */
    private String encrypt_code;

    public String getApp_id() {
        return app_id;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getEncrypt_code() {
        return encrypt_code;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setEncrypt_code(String encrypt_code) {
        this.encrypt_code = encrypt_code;
    }

}
