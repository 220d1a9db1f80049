/*
 * A Serializable holder of five string fields (base64, codeType, phone, uuid, value) that the
 * setters store and the getters return unchanged. Every field is null until set.
 */
package com.cydenix.base.model;

import java.io.Serializable;

public class CodeVerifiInfo implements Serializable {

    /**
     * base64 is kept as the text it was given; nothing here decodes or checks it.
     */
    private String base64;
    private String codeType;
    private String phone;
    private String uuid;
    private String value;

    public String getBase64() {
        return base64;
    }

    public String getCodeType() {
        return codeType;
    }

    public String getPhone() {
        return phone;
    }

    public String getUuid() {
        return this.uuid;
    }

    public String getValue() {
        return value;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
