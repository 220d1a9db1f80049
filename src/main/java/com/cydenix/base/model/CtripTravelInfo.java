/*
 * Holds a url, an expiry string, an int status and one nested block of signing fields (ids, token,
 * signature, initial page). Both the outer object and its SignInfoEntity are Serializable, so the
 * pair can be serialized together.
 */
package com.cydenix.base.model;

import java.io.Serializable;

public class CtripTravelInfo implements Serializable {

    private String expire;
    private SignInfoEntity signInfo;
    /**
     * status is a primitive int, so an unset value reads as 0; its codes are not interpreted here.
     */
    private int status;
    private String url;

    public String getExpire() {
        return expire;
    }

    public SignInfoEntity getSignInfo() {
        return signInfo;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setSignInfo(SignInfoEntity signInfo) {
        this.signInfo = signInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * SignInfoEntity is an inner (non-static) class. Every instance keeps a hidden reference to an
     * enclosing CtripTravelInfo and must be created as outer.new SignInfoEntity(), so serializing
     * it also serializes that enclosing object.
     */
    public class SignInfoEntity implements Serializable {
        private String accessuserid;
        private String appid;
        private String employeeid;
        private String endorsementID;
        private String initpage;
        /**
         * signature and token are stored as given; nothing here computes or verifies the
         * signature.
         */
        private String signature;
        private String token;

        public String getAccessuserid() {
            return accessuserid;
        }

        public String getAppid() {
            return appid;
        }

        public String getEmployeeid() {
            return employeeid;
        }

        public String getEndorsementID() {
            return endorsementID;
        }

        public String getInitpage() {
            return initpage;
        }

        public String getSignature() {
            return signature;
        }

        public String getToken() {
            return token;
        }

        public void setAccessuserid(String accessuserid) {
            this.accessuserid = accessuserid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setEmployeeid(String employeeid) {
            this.employeeid = employeeid;
        }

        public void setEndorsementID(String endorsementID) {
            this.endorsementID = endorsementID;
        }

        public void setInitpage(String initpage) {
            this.initpage = initpage;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
