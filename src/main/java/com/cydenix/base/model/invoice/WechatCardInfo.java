/*
 * Pairs a card id with an encrypt code, both strings stored and returned as given.
 */
package com.cydenix.base.model.invoice;

import java.io.Serializable;

public class WechatCardInfo implements Serializable{
    private String cardId;
    private String encryptCode;

    public String getCardId() {
        return cardId;
    }

    public String getEncryptCode() {
        return encryptCode;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setEncryptCode(String encryptCode) {
        this.encryptCode = encryptCode;
    }

    /**
     * Concatenates both fields, so a field never set appears as the text null, e.g.
     * WechatCardInfo{cardId='null', encryptCode='null'}.
     */
    @Override
    public String toString() {
        return "WechatCardInfo{" +
                "cardId='" + cardId + '\'' +
                ", encryptCode='" + encryptCode + '\'' +
                '}';
    }
}
